package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bumptech.glide.Glide;
import com.seltatec.barter.Activitys.Locations.LocationListAct;
import com.seltatec.barter.Activitys.Logins.LoginAct;
import com.seltatec.barter.Activitys.center.ChangeRoleAct;
import com.seltatec.barter.Fragments.Staffs.StaffworkbanchFragment;
import com.seltatec.barter.NetUtils.Contants;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.standin.StandIn;
import com.ypx.imagepicker.ImagePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.http.RequestParams;
import org.xutils.http.app.RequestTracker;
import org.xutils.http.request.UriRequest;
import org.xutils.http.request.UriRequestFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Predicate;
import java.util.function.Supplier;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * Base of the app's tests: the stand-in server back at its seed, what a person does on a screen, and what other people
 * did earlier on their own phones. After each test nothing is left that the next one could trip on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** WeChat's public signing certificate, as the installed WeChat app carries it. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    protected static final String PHONE = "13800138000";
    /** Seed tokens of the stand-in: the staff e2001 (张三) and the resident 李四 (u1002). */
    protected static final String STAFF_TOKEN = "seed-token-staff";
    protected static final String LISI_TOKEN = "seed-token-lisi";
    /** ButtonUtils drops a tap within a second of the last one. */
    private static final long TAP_GAP = 1100;

    private static long lastTap;
    private final List<ActivityController<?>> openScreens = new ArrayList<>();
    /** The merchant's main screen, once workbench() opened it. */
    protected MerChartMainActivity merchantMain;

    @Before
    public void startStandIn() throws Exception {
        StandIn.start();
        StandIn.reset();
        UriRequestFactory.registerDefaultTrackerClass(AnswerTracker.class);
        AnswerTracker.waiting.clear();
        lastTap = SystemClock.elapsedRealtime();
    }

    /** Closes what the test left running and puts the app's static state back as a fresh start has it. */
    @After
    public void leaveNothingBehind() throws Exception {
        for (ActivityController<?> c : openScreens) c.pause().stop().destroy();
        AppManager.getAppManager().finishAllActivity();
        stopWorkbenchLocating();
        Contants.appType = "1";
        LocationClient.setLocation(null);
        ImagePicker.preparePick((String[]) null);
        QRCodeView.scan(null);
        Glide.tearDown();
    }

    /** The staff workbench locates again every few seconds in a thread of its own, until a static flag says stop. */
    private static void stopWorkbenchLocating() throws InterruptedException {
        StaffworkbanchFragment.isgo = false;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            Class<?> outer = thread.getClass().getEnclosingClass();
            if (outer != null && outer.getName().equals(StaffworkbanchFragment.class.getName())) {
                thread.interrupt();
                thread.join(10000);
            }
        }
        StaffworkbanchFragment.isgo = true;
    }

    /** Told by xUtils, on the main thread, of one request the app sends and of the end of its handling (one tracker a request). */
    public static final class AnswerTracker implements RequestTracker {
        static final Set<AnswerTracker> waiting = new HashSet<>();
        private String uri;

        @Override
        public void onWaiting(RequestParams params) {
            uri = params.getUri();
            waiting.add(this);
        }

        @Override
        public void onFinished(UriRequest request) {
            waiting.remove(this);
        }

        @Override
        public String toString() {
            return uri;
        }

        @Override
        public void onStart(RequestParams params) {
        }

        @Override
        public void onRequestCreated(UriRequest request) {
        }

        @Override
        public void onCache(UriRequest request, Object result) {
        }

        @Override
        public void onSuccess(UriRequest request, Object result) {
        }

        @Override
        public void onCancelled(UriRequest request) {
        }

        @Override
        public void onError(UriRequest request, Throwable ex, boolean isCallbackError) {
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (answers of the stand-in arrive there). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        waitFor(condition, () -> "timed out waiting");
    }

    /** Runs the main looper until the stand-in has answered every request the app sent and the app has handled the answers. */
    protected static void waitForAnswers() throws Exception {
        waitFor(AnswerTracker.waiting::isEmpty, () -> "no answer handled for " + AnswerTracker.waiting);
    }

    private static void waitFor(Callable<Boolean> condition, Supplier<String> timedOut) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError(timedOut.get());
            Thread.sleep(20);
        }
    }

    /** The next activity the app started, of that class, created and resumed as Android would, with the answers it asked for. */
    protected static <T extends Activity> T started(Class<T> type) throws Exception {
        T screen = Robolectric.buildActivity(type, nextStarted(type)).setup().get();
        waitForAnswers();
        return screen;
    }

    /** Like started(), for a screen that polls in the background: it is closed after the test. */
    protected <T extends Activity> T open(Class<T> type) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(type, nextStarted(type)).setup();
        openScreens.add(controller);
        return controller.get();
    }

    private static Intent nextStarted(Class<? extends Activity> type) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The screen comes to the front again (its onResume reloads), with the answers it asked for. */
    protected static void resume(Activity screen) throws Exception {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        waitForAnswers();
    }

    /** Hands the result of a finished screen back to the screen that opened it, which comes to the front again. */
    protected static void backTo(Activity screen, Activity finished) throws Exception {
        handBack(screen, finished);
        resume(screen);
    }

    /** Once the screen it opened has finished, the system hands its result to the screen that opened it. */
    protected static void handBack(Activity screen, Activity finished) throws Exception {
        waitFor(finished::isFinishing);
        shadowOf(screen).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /** A person's tap, at the moment of the next tap. */
    protected static void click(View view) {
        awaitTapMoment();
        assertTrue(view.performClick());
        lastTap = SystemClock.elapsedRealtime();
    }

    /**
     * Lets the time pass, with what the app does meanwhile, up to a moment after the last tap (ButtonUtils drops taps
     * within a second of each other). Rows are looked up after it, so a tap lands on the row the list shows then.
     */
    private static void awaitTapMoment() {
        long rest = lastTap + TAP_GAP - SystemClock.elapsedRealtime();
        if (rest > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(rest));
    }

    /** Taps a bottom tab of the main screen; gives its root once the tab shows what it loaded. */
    protected static View tab(Activity main, int tab) throws Exception {
        View root = main.getWindow().getDecorView();
        click(root, tab);
        waitForAnswers();
        return root;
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

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Taps the row that opens a text page (terms, privacy, about) and gives the text the page shows. */
    protected static String page(View root, int row, Class<? extends Activity> screen) throws Exception {
        click(root, row);
        TextView content = started(screen).findViewById(R.id.tv_content);
        waitFor(() -> content.getText().length() > 0);
        return content.getText().toString();
    }

    /** The window of the dialog the app showed last. */
    protected static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row of the list showing exactly that text (the last such row), once the list shows it. */
    protected static View row(RecyclerView list, String text) throws Exception {
        return row(list, texts -> texts.contains(text));
    }

    /** The row of the list with a text holding that part (the last such row), once the list shows it. */
    protected static View rowWith(RecyclerView list, String part) throws Exception {
        return row(list, texts -> texts.stream().anyMatch(t -> t.contains(part)));
    }

    /** The row at that position, once the list has it. */
    protected static View row(RecyclerView list, int position) throws Exception {
        awaitTapMoment();
        View[] found = new View[1];
        waitFor(() -> {
            layOut(list);
            RecyclerView.ViewHolder holder = position < count(list) ? list.findViewHolderForAdapterPosition(position) : null;
            found[0] = holder == null ? null : holder.itemView;
            return found[0] != null;
        });
        return found[0];
    }

    /** Looked up at the moment of the next tap, each round on the list laid out anew. */
    private static View row(RecyclerView list, Predicate<List<String>> shows) throws Exception {
        awaitTapMoment();
        View[] found = new View[1];
        waitFor(() -> {
            layOut(list);
            for (int i = 0; i < count(list); i++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && shows.test(texts(holder.itemView))) found[0] = holder.itemView;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The list measured and laid out at a phone's width, tall enough to hold every row. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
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
        ChangeRoleAct change = Robolectric.buildActivity(ChangeRoleAct.class).setup().get();
        RecyclerView list = change.findViewById(R.id.recycleview);
        waitFor(() -> count(list) == 3);
        click(row(list, role == 2 ? "员工" : "商家"), R.id.content_L);
        click(latestDialog(), R.id.sure);
        if (role == 2) return started(StaffMainActivity.class);
        return started(MerChartMainActivity.class);
    }

    /** Logs in as the merchant and gives the workbench (the merchant's main screen is merchantMain). */
    protected View workbench() throws Exception {
        merchantMain = (MerChartMainActivity) loginAs(3);
        return merchantMain.getWindow().getDecorView();
    }

    /** Taps the staff workbench tile of that name. */
    protected static void tile(Activity main, String name) throws Exception {
        RecyclerView groups = main.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(groups) > 0);
        for (int g = 0; g < count(groups); g++) {
            RecyclerView tiles = row(groups, g).findViewById(R.id.mRecyclerView);
            for (int t = 0; t < count(tiles); t++) {
                if (texts(row(tiles, t)).contains(name)) {
                    click(row(tiles, t), R.id.content_R);
                    return;
                }
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** The person answers the runtime-permission dialog the screen (or one of its fragments) opened; the system hands the answer back. */
    protected static void answerPermissions(Activity screen, boolean allow) {
        Intent request = null;
        for (ShadowActivity.IntentForResult next; request == null && (next = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction())) request = next.intent;
        }
        assertNotNull("no permission dialog", request);
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        if (allow) shadowOf(app()).grantPermissions(names);
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /** The person taps Allow on the runtime-permission dialog the screen opened. */
    protected static void allow(Activity screen) {
        answerPermissions(screen, true);
    }

    /** The WeChat app on the phone, signed as the WeChat SDK checks it. */
    protected static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(app().getPackageManager()).installPackage(wechat);
    }

    /** Location and storage allowed earlier, as the first start asks. */
    protected static void allowLocationAndStorage() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The phone's location fix, handed to the location device. */
    protected static void locatedAt(String province, String city, String district, String street, double latitude, double longitude) {
        BDLocation fix = new BDLocation();
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setProvince(province);
        fix.setCity(city);
        fix.setDistrict(district);
        fix.setStreet(street);
        LocationClient.setLocation(fix);
    }

    /** A fix on 裕禄大道 in 兰考县 at those coordinates. */
    protected static void locatedAt(double latitude, double longitude) {
        locatedAt("河南省", "开封市", "兰考县", "裕禄大道", latitude, longitude);
    }

    /** Picks province, city, district and street in the LocationListAct the screen opened, and hands the place back. */
    protected static void pickPlace(Activity screen, String... names) throws Exception {
        LocationListAct list = started(LocationListAct.class);
        RecyclerView rows = list.findViewById(R.id.recycleview);
        for (String name : names) click(row(rows, name), R.id.tv_info);
        backTo(screen, list);
    }

    /** In the wheel dialog the tap opened, turns the wheel that many rows and taps 确定. */
    protected static void pickWheel(int turns) {
        pickWheel(R.id.wheelview, turns);
    }

    /** In the wheel dialog the tap opened, turns the wheel of that id that many rows and taps 确定. */
    protected static void pickWheel(int wheel, int turns) {
        View dialog = latestDialog();
        for (int i = 0; i < turns; i++) dialog.findViewById(wheel).performClick();
        click(dialog, R.id.submit);
    }

    /** In the date picker the tap opened, sets the date and taps OK. */
    protected static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A small real JPEG in the app's cache, as a camera or the gallery hands it over. */
    protected static String photo(String fileName) throws Exception {
        File file = new File(app().getCacheDir(), fileName);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF1BD2AD);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** Taps the view that opens the file picker and picks a small PDF of that name, as the picker hands it back. */
    protected static File pickPdf(Activity screen, int id, String name) throws Exception {
        File pdf = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write(("%PDF-1.4\n1 0 obj<</Type/Catalog>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF " + name + "\n").getBytes(StandardCharsets.UTF_8));
        }
        click(screen.getWindow().getDecorView(), id);
        Intent get = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        assertEquals("application/pdf", get.getType());
        shadowOf(screen).receiveResult(get, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        return pdf;
    }

    /** A call to the backend made earlier on another person's phone (POST with a JSON body, or GET when there is none); gives the answer. */
    protected static JSONObject call(String token, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://service.example/api/ppx/" + path).openConnection();
        c.setRequestProperty("token", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            JSONObject answer = JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            assertTrue(path + " " + answer, answer.getBooleanValue("success"));
            return answer;
        }
    }

    /** Lisi puts 废纸板 in the cart and books a pickup at his address a901, as the user app does; gives the new order. */
    protected static JSONObject book() throws Exception {
        call(LISI_TOKEN, "recycling/recyclingCar/add", "{\"categoryId\":\"c101\",\"quantity\":1}");
        call(LISI_TOKEN, "reservationbill/reservationBill/add2", "{\"addrId\":\"a901\",\"doorTime\":\"2030-1-2 10:00-12:00\",\"remarks\":\"旧报纸\"}");
        return last("orders");
    }

    /** The staff took Lisi's new order and, when arrived, reached the door (the state the staff screens start from); gives its id. */
    protected static String accepted(boolean arrived) throws Exception {
        String id = book().getString("id");
        call(STAFF_TOKEN, "reservationbill/reservationBill/strive?id=" + id, null);
        if (arrived) call(STAFF_TOKEN, "reservationbill/reservationBill/departState?id=" + id + "&departState=2", null);
        return id;
    }

    /** Staff e2001 already weighed and finished a manual order of 10 kg 废纸板 for resident u1002 today. */
    protected static void finishedOrder() throws Exception {
        call(STAFF_TOKEN, "reservationbill/reservationBill/manualADD", "{\"usrId\":\"u1002\",\"manualDefGreenHouse\":\"GH0001\","
                + "\"reservationBillDetails\":[{\"goodsType\":\"c101\",\"goodsName\":\"废纸板\",\"weight\":10}]}");
    }

    /** The stored row of a stand-in collection whose field has that value, or null. */
    protected static JSONObject find(String collection, String field, String value) throws Exception {
        for (Object row : JSON.parseArray(StandIn.data(collection))) {
            if (value.equals(((JSONObject) row).getString(field))) return (JSONObject) row;
        }
        return null;
    }

    /** The stored row of a stand-in collection with that id. */
    protected static JSONObject stored(String collection, String id) throws Exception {
        JSONObject row = find(collection, "id", id);
        assertNotNull("no " + id + " in " + collection, row);
        return row;
    }

    /** The last stored row of a stand-in collection. */
    protected static JSONObject last(String collection) throws Exception {
        JSONArray all = JSON.parseArray(StandIn.data(collection));
        return all.getJSONObject(all.size() - 1);
    }

    /** How many requests the stand-in received that start so. */
    protected static long requests(String start) throws Exception {
        return StandIn.requests().stream().filter(r -> r.startsWith(start)).count();
    }

    /** The points on the account of that owner (a person or a shop) in the stand-in. */
    protected static double balance(String owner) throws Exception {
        JSONObject account = find("accounts", "ownerId", owner);
        assertNotNull("no account " + owner, account);
        return account.getDoubleValue("integralIntegral");
    }
}
