package com.seltatec.barter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.ImageView;

import com.seltatec.barter.Activitys.Staffs.StaffCollectionCodeAct;
import com.seltatec.barter.ToolUtils.FileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

public class StaffCollectionCodeTest extends AppTest {
    @Test
    public void theStaffsCollectionQrIsDownloadedWithTheirTokenShownAndRefreshed() throws Exception {
        loginAs(2);
        StaffCollectionCodeAct act = Robolectric.buildActivity(StaffCollectionCodeAct.class).setup().get();
        ImageView qr = act.findViewById(R.id.iv_ewm);
        File dir = new File(FileUtils.initDownloadDir());
        int before = dir.list().length;
        allow(act);
        waitFor(() -> qr.getDrawable() != null && dir.list().length == before + 1);
        File saved = Collections.max(Arrays.asList(dir.listFiles()));
        assertArrayEquals(staffsQr(), Files.readAllBytes(saved.toPath()));

        long asked = requests("GET /api/app/qr/code/generate/v2 host=app.example");
        click(act.getWindow().getDecorView(), R.id.refresh);
        allow(act);
        waitFor(() -> dir.list().length == before + 2);
        assertEquals(asked + 1, requests("GET /api/app/qr/code/generate/v2 host=app.example"));
    }

    /** The QR the stand-in makes for the staff e2001 (asked with their token). */
    private static byte[] staffsQr() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://app.example/api/app/qr/code/generate/v2").openConnection();
        c.setRequestProperty("token", STAFF_TOKEN);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
