/*
 * Shows a PDF downloaded from the URL passed in the launching intent's "url" extra. Startup
 * requests storage read and write permission under request code 111. Only when the first result is
 * granted does it download the file to temp.pdf in the app cache directory and pass the saved path
 * to the PDF view on the UI thread. A denial opens this app's system settings page instead. On
 * destroy the cached file is deleted; if that delete throws, storage permission is requested again
 * under code 222, and a grant on that request retries the delete.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.DownloadUtil;
import com.seltatec.barter.ToolUtils.FileUtils;
import com.seltatec.barter.base.BaseActivity;

import java.io.File;

public class RemotepdfAct extends BaseActivity implements View.OnClickListener {
    private PDFView pdfView;
    private LinearLayout back;
    /**
     * Holds the settings-page intent built when storage permission is denied.
     */
    private Intent intent;

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.back){
            AppManager.getAppManager().finishActivity();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remotepdf;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        // The download is not started here; it waits for the grant delivered to
        // onRequestPermissionsResult under code 111.
        ActivityCompat.requestPermissions(RemotepdfAct.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
        pdfView = findViewById(R.id.pdfView);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0], the read permission, decides the outcome. An empty array, as from
        // a cancelled request, does nothing.
        if (requestCode == 111 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Needs non-null intent extras; a missing "url" passes an empty string to the
                // download.
                String url = getIntent().getExtras().getString("url", "");
                downloadImage(url);
            } else {
                intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:com.seltatec.barter"));
                startActivityForResult(intent, 1000);
            }
        }
        // Code 222 is only requested by onDestroy's fallback, so a grant here just retries
        // deleting the cached file.
        if (requestCode == 222 && grantResults.length > 0){
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                FileUtils.delete(getCacheDir() + "/temp.pdf");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            // Same fixed path that downloadImage writes to, so the single cached PDF is removed
            // when the screen closes.
            FileUtils.delete(getCacheDir() + "/temp.pdf");
        }catch (Exception e){
            // The runtime permission call exists only on Android M and later; on older versions a
            // failed delete ends here without further action.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        222);
            }
        }

    }

    /**
     * Every call targets the same cache file name, temp.pdf, whatever the URL. Progress and
     * failure are only logged; success renders the file.
     */
    public void downloadImage(String url) {
        String destFileName = getCacheDir() + "/temp.pdf";
        DownloadUtil.download(url, destFileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final String path) {
                Log.d("MainActivity", "onDownloadSuccess: " + path);
                // The view is touched only through runOnUiThread, which runs the preview on the
                // main thread whichever thread the listener is called on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        preView(path);
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
                Log.d("MainActivity", "onDownloading: " + progress);
            }

            @Override
            public void onDownloadFailed(String reason) {
                // A failed download leaves the PDF view empty with no message to the user.
                Log.d("MainActivity", "onDownloadFailed: " + reason);
            }
        });
    }

    private void preView(String url) {
        File file = new File(url);
        // Loads from the first page with vertical swiping, double-tap zoom, antialiasing, no
        // password, no annotations, no scroll handle and no gap between pages.
        pdfView.fromFile(file)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .spacing(0)
                .load();
    }
}
