package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.List;

public class MerchantWorkbenchTest extends AppTest {
    private static final String NOTICE = "本周六上午9点至11点系统维护，期间暂停积分兑换。";

    @Test
    public void noticesAreShownAndReadAloudOnTap() throws Exception {
        View root = workbench();
        RecyclerView list = root.findViewById(R.id.recycleview);
        waitFor(() -> count(list) == 1);
        assertEquals("系统消息提醒 | " + NOTICE, texts(row(list, 0)).get(0));
        click(row(list, 0), R.id.content);
        String spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
        assertTrue(spoken, spoken.endsWith(NOTICE));
    }

    @Test
    public void inviteOpensTheMiniProgramWithTheMerchantId() throws Exception {
        installWeChat();
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");
        click(workbench(), R.id.yaoqing_R);
        assertEquals("pages/index/invitation?merchantid=mc1&type=merchant", WeChatProvider.asked.get(2));
    }

    @Test
    public void inviteNeedsWeChat() throws Exception {
        click(workbench(), R.id.yaoqing_R);
        assertEquals("未安装微信", toast());
        assertTrue(shadowOf(app()).getNextStartedActivity() == null);
    }

    /** WeChat's side of the SDK's mini-program launch: keeps what it was asked. */
    public static class WeChatProvider extends ContentProvider {
        static List<String> asked;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            asked = Arrays.asList(args);
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
