/*
 * Shows a staff invitation QR code built from the signed-in user's id. Setup reads the saved
 * session, registers with AppManager, fills the message and title, and loads the image at once
 * below API 23; on newer versions it first asks for storage read and write permission. The
 * permission callback under request code 2000 loads the code when granted, or opens this app's
 * system settings screen when denied, and the refresh button re-issues that same request. On
 * destroy it deletes the download directory, and if that throws it asks for storage permission
 * again under code 1000, whose grant triggers the deletion once more.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.FileUtils;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.TDevice;
import com.seltatec.barter.base.BaseActivity;

public class StaffInviteCodeAct extends BaseActivity implements View.OnClickListener {
    private TextView message, title, refresh;
    private ImageView iv_ewm;
    private LinearLayout back;
    private UserSession userSession;
    private Intent intent;

    @Override
    protected void initEventAndData() {
        // The session is read from shared preferences under the key "userSession"; its user id is
        // put into the invitation link below, so every load here depends on a session having been
        // stored.
        userSession = (UserSession) SharedPreferencesUtil.getBean(this, "userSession");
        AppManager.getAppManager().addActivity(this);
        message = (TextView) findViewById(R.id.message);
        title = (TextView) findViewById(R.id.title);
        message.setText("请商户或个人通过微信扫描此二维码，注册成功后，商户或用户属于你开拓客户。");
        title.setText("邀请二维码");
        refresh = findViewById(R.id.refresh);
        refresh.setOnClickListener(this);
        iv_ewm = (ImageView) findViewById(R.id.iv_ewm);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        // On API 23 and above the image is not loaded here: loading waits for
        // onRequestPermissionsResult, and request code 2000 is what links the request to that
        // callback.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 2000);
        } else {
            // Hands TDevice the generator endpoint, the target ImageView and the invitation page
            // link, which carries the user id and type=staff; TDevice does the loading into
            // iv_ewm.
            TDevice.downloaderweima("https://app.example/api/ppx/qr/code/generate/v5", iv_ewm, this,"http://app.example:8082/#/pages/index/invitation?userid=" + userSession.getUserid() + "&type=staff");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0], the read-storage result, decides the branch. An empty result
        // array, as when the request is interrupted, leaves both branches untouched.
        if (requestCode == 2000 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                TDevice.downloaderweima("https://app.example/api/ppx/qr/code/generate/v5", iv_ewm, this,"http://app.example:8082/#/pages/index/invitation?userid=" + userSession.getUserid() + "&type=staff");
            } else {
                // On denial the user is sent to this app's system details page so storage access
                // can be granted by hand; the screen is started under code 1000.
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:com.seltatec.barter"));
                startActivityForResult(intent, 1000);
            }
        }
        // Code 1000 is the request issued from onDestroy after a failed delete; when it is
        // granted, the download directory is cleared again.
        if (requestCode == 1000 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                FileUtils.delete(FileUtils.initDownloadDir());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.refresh:
                // Fast repeated taps are dropped. A refresh re-requests permissions under code
                // 2000, so a grant reloads the code; below API 23 no branch runs.
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, 2000);
                    }

                }
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the download directory on exit. If the delete throws, storage permission is
        // requested under code 1000 so the callback can repeat the deletion.
        try {
            FileUtils.delete(FileUtils.initDownloadDir());
        } catch (Exception e) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 1000);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must supply the ids message, title, refresh, iv_ewm and back looked up in
        // initEventAndData.
        return R.layout.activity_mercharcollectioncode;
    }
}
