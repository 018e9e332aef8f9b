/*
 * Shows a QR image for the signed-in user's registration link once storage permission is granted,
 * and clears a download directory on exit. initEventAndData loads the UserSession from
 * SharedPreferences and asks for read and write storage under request code 111.
 * onRequestPermissionsResult then either has TDevice load the QR into iv_ewm or opens the system
 * app-details settings page. onDestroy passes FileUtils.initDownloadDir() to FileUtils.delete. If
 * that throws on API 23 or later, it requests the same permissions under code 222, and a grant for
 * 222 repeats the deletion.
 */
package com.seltatec.barter.Activitys.center;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.FileUtils;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.TDevice;
import com.seltatec.barter.base.BaseActivity;

public class ShareCodeActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout back;
    private ImageView iv_ewm;
    private UserSession userSession;
    private Intent intent;

    @Override
    protected int getLayoutId () {
        return R.layout.activity_sharecode;
    }

    /**
     * 初始化控件事件数据
     */
    @Override
    protected void initEventAndData () {
        // The session must already be stored before this screen opens, because the permission
        // callback builds the QR link from userSession.getUserid().
        userSession = (UserSession) SharedPreferencesUtil.getBean(this, "userSession");

        AppManager.getAppManager().addActivity(this);

        iv_ewm = findViewById(R.id.iv_ewm);

        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        // Request code 111 separates this request from the 222 request made in onDestroy.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
    }

    @Override
    public void onClick ( View v ) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult ( int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked, which is READ_EXTERNAL_STORAGE because it comes first
        // in the requested array. The length check skips the empty array Android returns when the
        // request is interrupted.
        if (requestCode == 111 && grantResults.length > 0) {

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // 权限已被授予
                TDevice.downloaderweima("https://service.example/api/ppx/qr/code/generate/v5", iv_ewm, this, "http://service.example:8082/#/pages/user/register?userid=" + userSession.getUserid() + "&type=client");
            } else {
                // 权限被拒绝，跳转到应用详情设置页
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" URI points the settings page at this app's own package, so the
                // user can grant storage access there by hand.
                intent.setData(Uri.parse("package:" + "com.seltatec.barter"));
                startActivityForResult(intent, 1000);

            }


        }


        // This reply belongs to the request made in onDestroy after a failed deletion.
        if (requestCode == 222 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // The deletion is retried only once permission is granted.
                FileUtils.delete(FileUtils.initDownloadDir());

            }


        }
    }


    @Override
    protected void onDestroy ( ) {
        super.onDestroy();
        // Any exception from the deletion is caught, and on API 23 or later it triggers a
        // permission request instead of crashing onDestroy.
        try {
            FileUtils.delete(FileUtils.initDownloadDir());
        } catch (Exception e) {
            //如果是Android 6.0 以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
        }

    }


}
