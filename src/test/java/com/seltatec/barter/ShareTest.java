package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.ImageView;

import com.seltatec.barter.Activitys.center.ShareCodeActivity;
import com.seltatec.barter.standin.StandIn;

import org.junit.Test;

import java.net.URLDecoder;

/** U24: the invite code from Home 分享有礼. */
public class ShareTest extends AppTest {

    private static ShareCodeActivity share() throws Exception {
        click(tab(login(PHONE), R.id.home_1), R.id.share_R);
        return started(ShareCodeActivity.class);
    }

    @Test
    public void showsTheInviteQrAfterStorageIsAllowed() throws Exception {
        ShareCodeActivity share = share();
        allow(share);
        waitFor(() -> ((ImageView) share.findViewById(R.id.iv_ewm)).getDrawable() != null);
        String asked = StandIn.requests().stream().filter(r -> r.startsWith("GET /api/ppx/qr/code/generate/v5?text=")).findFirst().get();
        assertEquals("http://service.example:8082/#/pages/user/register?userid=u1001&type=client",
                URLDecoder.decode(asked.substring(asked.indexOf("text=") + 5, asked.indexOf(" host=")), "UTF-8"));
    }

    @Test
    public void sendsToTheAppSettingsWhenStorageIsDenied() throws Exception {
        ShareCodeActivity share = share();
        answerPermissions(share, false);
        Intent settings = shadowOf(app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.seltatec.barter", settings.getDataString());
        assertTrue(StandIn.requests().stream().noneMatch(r -> r.contains("qr/code/generate")));
    }
}
