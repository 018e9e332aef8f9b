package com.seltatec.barter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.seltatec.barter.standin.StandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The program's start (README): SplashAct under Robolectric, routed by the app itself to the main screen of the role
 * in SharedPreferences (-Drole=2 or 3 first logs in through the stand-in and switches identity in ChangeRoleAct).
 * Prints the activity shown and its visible texts, and writes target/start-role&lt;N&gt;.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        int role = Integer.getInteger("role", 1);
        if (role != 1) loginAs(role);
        shadowOf(app()).clearNextStartedActivities();
        Robolectric.buildActivity(SplashAct.class).setup();
        Intent next = shadowOf(app()).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        View root = shown.getWindow().getDecorView();
        int before;
        do {
            before = StandIn.requests().size();
            waitFor(() -> true);
            Thread.sleep(500);
        } while (StandIn.requests().size() != before);
        waitFor(() -> true);
        List<String> texts = texts(root);
        System.out.println("START shown: " + shown.getClass().getName());
        System.out.println("START texts: " + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start-role" + role + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("START screen: " + out.getAbsolutePath());
    }
}
