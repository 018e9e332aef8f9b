package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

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
    public void inviteNeedsWeChat() throws Exception {
        click(workbench(), R.id.yaoqing_R);
        assertEquals("未安装微信", toast());
        assertTrue(shadowOf(app()).getNextStartedActivity() == null);
    }
}
