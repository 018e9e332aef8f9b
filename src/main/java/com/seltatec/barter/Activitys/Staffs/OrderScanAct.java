/*
 * Scans a QR code and opens the order detail screen for it. Camera preview and recognition run
 * from onResume to onStop, and the scan view is released in onDestroy. The decoded text is passed
 * unchanged as the id extra of OrderDetailAct. This screen is then closed through AppManager, so
 * going back from the detail screen does not return to the scanner, and the phone vibrates.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.seltatec.barter.Activitys.Orders.OrderDetailAct;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.base.BaseActivity;

/**
 * 订单扫码
 */
@SuppressLint("NewApi")
public class OrderScanAct extends BaseActivity implements QRCodeView.Delegate, View.OnClickListener {
    private ZXingView zXingView;
    private ImageView back;
    private Intent intent;
    private String code;
    private SmsBean smsBean;

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        zXingView = (ZXingView) findViewById(R.id.zxingview);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        zXingView.setDelegate(this);
        // The scan frame is hidden here; onResume shows it again when recognition starts.
        zXingView.hiddenScanRect();
        zXingView.closeFlashlight();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.e("sss", result);
        code = result;
        intent = new Intent(this, OrderDetailAct.class);
        // The whole scanned text is used as the order id, with no parsing or checks.
        intent.putExtra("id",code);
        startActivity(intent);
        // Finishes after launching the detail screen, so only one order is opened per scan.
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
        // Runs on every resume, so scanning restarts when the screen returns from the background.
        zXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        zXingView.startSpot(); // 开始识别
        zXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        // The camera is stopped before the activity stops, so the device is not held while the
        // screen is hidden.
        zXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds to confirm the scan.
        vibrator.vibrate(200);

    }


    @RequiresApi(api = Build.VERSION_CODES.O)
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
            default:
                break;
        }
    }
}
