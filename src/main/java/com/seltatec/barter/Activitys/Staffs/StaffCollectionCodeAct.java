/*
 * Shows a QR code image that is fetched from the server as a file and displayed in iv_ewm. On
 * start, and on each refresh click that passes the double-click guard, it asks for storage
 * read/write permission with request code 2000. A grant triggers downloadImage into the download
 * directory; a denial opens this app's settings page. downloadImage sends the saved token as a
 * common header through OkGo and tags the request with this activity so onDestroy can cancel it.
 * onDestroy also deletes the download directory, re-requesting permission with code 1000 if that
 * throws, and a later grant for code 1000 retries the delete.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.FileUtils;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.base.BaseActivity;

import java.io.File;

/**
 * 收款码
 */
public class StaffCollectionCodeAct extends BaseActivity implements View.OnClickListener {
    private ImageView iv_ewm;
    private Intent intent;
    private LinearLayout back;
    private TextView refresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mercharcollectioncode;
    }

    /*初始化数据和事件*/
    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);

        refresh = findViewById(R.id.refresh);
        refresh.setOnClickListener(this);
        iv_ewm = findViewById(R.id.iv_ewm);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        // The download is started only from the permission callback, so the image appears only
        // after this request is answered.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2000);
        }
    }

    //Android6.0申请权限的回调方法
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2000 && grantResults.length > 0) {
            // Only the first result is checked, which is READ_EXTERNAL_STORAGE given the order of
            // the requested array.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The file name is the current time in milliseconds plus ".png", so each refresh
                // writes a new file rather than overwriting the one on screen.
                downloadImage("https://app.example/api/app/qr/code/generate/v2", FileUtils.initDownloadDir(), System.currentTimeMillis() + ".png");
            } else {
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + "com.seltatec.barter"));
                startActivityForResult(intent, 1000);
            }
        }
        // Code 1000 is the request issued from onDestroy when deleting the download directory
        // failed; a grant repeats that delete.
        if (requestCode == 1000 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                FileUtils.delete(FileUtils.initDownloadDir());
            }
        }
    }


    public void downloadImage(String url, String fileDir, String fileName) {
        HttpHeaders headers = new HttpHeaders();
        // The token comes from the "save_token" preference and is empty when none is stored.
        headers.put("token", SharedPreferencesUtil.getString(StaffCollectionCodeAct.this, "save_token", ""));

        // Re-initialises the shared OkGo instance on every download with no retries and no
        // caching, and registers the token as a common header, so other OkGo requests from the
        // same instance also carry it.
        OkGo.getInstance().init(this.getApplication()).setRetryCount(0).setCacheMode(CacheMode.NO_CACHE).addCommonHeaders(headers);
        // Tagging with this activity lets onDestroy cancel an unfinished download through
        // cancelTag(this).
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback(fileDir, fileName) {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        Log.e("onStart", request.getUrl());
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        Log.e("onSuccess", response.body().length() + "");
                        // Loads by fileDir + fileName joined without a separator, so
                        // initDownloadDir must return a path ending in one for this to reach the
                        // file FileCallback wrote.
                        Glide.with(StaffCollectionCodeAct.this).load(new File(fileDir + fileName)).into(iv_ewm);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // Failures are only logged; the image view keeps whatever it showed
                        // before.
                        Log.e("onError", String.valueOf(response.getRawResponse()));
                    }
                });
    }


    /*点击事件*/
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.refresh:
                // The double-click guard keeps quick repeated taps from queueing several
                // permission requests and downloads.
                if (!ButtonUtils.isFastDoubleClick()) {

                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2000);
                    }

                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the download first so its callback cannot load into the view of a destroyed
        // activity.
        OkGo.getInstance().cancelTag(this);
        try {
            // Removes every downloaded QR file when leaving the screen; if deletion throws,
            // storage permission is requested again with code 1000 to retry.
            FileUtils.delete(FileUtils.initDownloadDir());
        } catch (Exception e) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
            }

        }
    }
}
