package com.seltatec.barter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltatec.barter.Activitys.Logins.LoginAct;
import com.seltatec.barter.Activitys.center.ChangeRoleAct;
import com.seltatec.barter.standin.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Base of the app's tests: the stand-in server back at its seed, and what a person does on a screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String PHONE = "13800138000";

    @Before
    public void startStandIn() throws Exception {
        StandIn.start();
        StandIn.reset();
    }

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (answers of the stand-in arrive there). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** The next activity the app started, of that class, created and resumed as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T started(Class<T> type) throws Exception {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** A person's tap: a moment after the last one (ButtonUtils drops taps within a second of each other). */
    protected static void click(View root, int id) {
        click(root.findViewById(id));
    }

    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(view.performClick());
    }

    /** Every visible text under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Logs in with the SMS code the stand-in made, as on LoginAct. */
    protected static UserMainActivity login(String phone) throws Exception {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        View root = login.getWindow().getDecorView();
        type(root, R.id.et_phoneNum, phone);
        click(root, R.id.tv_getSms);
        waitFor(() -> StandIn.smsCode(phone) != null);
        type(root, R.id.et_verificationCode, StandIn.smsCode(phone));
        click(root, R.id.checkimage);
        click(root, R.id.bt_login);
        return started(UserMainActivity.class);
    }

    /** Logs in, then switches to the identity of that role (2 staff, 3 merchant) in ChangeRoleAct. */
    protected static Activity loginAs(int role) throws Exception {
        Activity main = login(PHONE);
        if (role == 1) return main;
        String client = role == 2 ? "员工端" : "商户端";
        ChangeRoleAct change = Robolectric.buildActivity(ChangeRoleAct.class).setup().get();
        View root = change.getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView list = root.findViewById(R.id.recycleview);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        int row = client.equals("员工端") ? indexOf(list, "员工") : indexOf(list, "商家");
        click(list.findViewHolderForAdapterPosition(row).itemView, R.id.content_L);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.sure);
        if (role == 2) return started(StaffMainActivity.class);
        return started(MerChartMainActivity.class);
    }

    private static int indexOf(androidx.recyclerview.widget.RecyclerView list, String label) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(list.findViewHolderForAdapterPosition(i).itemView).contains(label)) return i;
        }
        throw new AssertionError("no row " + label);
    }
}
