/*
 * Shows a code image that is downloaded only after a storage permission request succeeds. Opening
 * the screen or tapping refresh asks for read and write external storage under code 2000. If the
 * first permission is granted, TDevice.downloaderweima loads the image into iv_ewm; if it is
 * denied, the app's system settings page opens. Closing the screen deletes the download directory,
 * and if that delete throws, storage is requested again under code 1000.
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
import android.widget.TextView;

import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.FileUtils;
import com.seltatec.barter.ToolUtils.TDevice;
import com.seltatec.barter.base.BaseActivity;

public class ConsumerCodeActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout back;
    private ImageView iv_ewm;
    private TextView  refresh;
    private Intent intent;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumer;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        refresh=(TextView)findViewById(R.id.refresh);
        refresh.setOnClickListener(this);

        iv_ewm = (ImageView)findViewById(R.id.iv_ewm);
        back=(LinearLayout)findViewById(R.id.back);
        back.setOnClickListener(this);
        //Android6.0权限申请
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
            requestPermissions(
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    2000);
        }


    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request delivers empty results, which the length check skips. Only
        // grantResults[0], the read permission, decides the outcome.
        if (requestCode == 2000 && grantResults.length > 0) {
            if ( grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                TDevice.downloaderweima("https://qr.example/api/code/generate/v2",iv_ewm,this);

            } else {
                //用户不同意权限申请结果走这里，跳转到应用设置界面
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:"+"com.seltatec.barter"));
                startActivityForResult(intent, 1000);
            }
        }
        // Code 1000 comes from the retry in onDestroy; if the read permission is granted there,
        // the download directory is deleted again.
        if (requestCode == 1000 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                FileUtils.delete(FileUtils.initDownloadDir());

            } 
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.refresh:
                // The fast-double-click guard stops one tap from issuing overlapping permission
                // requests and downloads.
                if(!ButtonUtils.isFastDoubleClick()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                2000);
                    }
                }
                break;
        }


    }
    @Override
    protected void onDestroy() {

        try{
            // Removes downloaded files when the screen closes, so the image does not stay in
            // storage after it.
            FileUtils.delete(FileUtils.initDownloadDir());
        }catch (Exception e){
            // If the delete throws, storage permission is requested again under code 1000 so the
            // grant handler can retry the delete. super.onDestroy runs afterwards in both cases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1000);
            }
        }

        super.onDestroy();
    }
}
