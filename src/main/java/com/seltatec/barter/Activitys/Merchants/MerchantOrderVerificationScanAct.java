/*
 * Full-screen QR scanner that hands the first decoded text back to its caller. onResume starts the
 * camera and recognition, onStop stops the camera and onDestroy releases the view. When a code is
 * decoded, it is returned as the "code" extra with RESULT_OK, the activity is finished and the
 * phone vibrates briefly.
 */
package com.seltatec.barter.Activitys.Merchants;

import android.content.Intent;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.seltatec.barter.Beans.ShangHuGetUserInfoBean;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.base.BaseActivity;

public class MerchantOrderVerificationScanAct extends BaseActivity implements QRCodeView.Delegate, View.OnClickListener {
    private ZXingView zXingView;
    private ImageView back;
    private Intent intent;
    private ShangHuGetUserInfoBean smsBean;
    private String code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        zXingView = findViewById(R.id.zxingview);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        zXingView.setDelegate(this);
        // The scan frame hidden here is shown again by startSpotAndShowRect in onResume.
        zXingView.hiddenScanRect();
        zXingView.closeFlashlight();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.e("sss", result);
        code = result;
        intent = new Intent();
        intent.putExtra("code",code);
        // The result must be set before finishing so that the caller's onActivityResult receives
        // the code.
        setResult(RESULT_OK, intent);
        AppManager.getAppManager().finishActivity();
        vibrate();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is restarted on every resume because onStop stops it, for example after the
        // app returns from the background.
        zXingView.startCamera();
        zXingView.startSpot();
        zXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        zXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zXingView.onDestroy();
        super.onDestroy();
    }


    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds as feedback for a successful scan.
        vibrator.vibrate(200);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

}
