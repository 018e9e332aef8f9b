/*
 * Scans a QR code with the camera and looks up the user it names. Each decoded text is kept in
 * code, sent to GetUserState, and followed by a short vibration. A successful
 * ShangHuGetUserInfoBean opens ScanSubmitAct with the result as "bean" and the scanned text as
 * "id", and a failure shows the server message. The camera and recognition start in onResume, the
 * camera stops in onStop, and the scanner view is released in onDestroy.
 */
package com.seltatec.barter.Activitys.MerChartworkbanchs;

import android.app.Service;
import android.content.Intent;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.seltatec.barter.Beans.ShangHuGetUserInfoBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

/**
 * 介绍：扫码
 */

public class ScanAct extends BaseActivity implements QRCodeView.Delegate, View.OnClickListener, RetrofitListener {
    private ZXingView zXingView;
    private ImageView back;
    private Intent intent;
    private ShangHuGetUserInfoBean smsBean;
    /**
     * Last decoded text, read when the lookup answers so it can be passed on as "id"; a later scan
     * overwrites it.
     */
    private String code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        zXingView = (ZXingView) findViewById(R.id.zxingview);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        zXingView.setDelegate(this);
        // The scan frame starts hidden; startSpotAndShowRect in onResume shows it.
        zXingView.hiddenScanRect();//隐藏扫描框
        zXingView.closeFlashlight();//关闪光灯
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.e("sss", result);
        code = result;
        // The answer arrives in onSuccess as a ShangHuGetUserInfoBean.
        NetWorkUtil.GetUserState(this, result, this);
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
        // The camera is started before recognition; the last call also shows the frame that was
        // hidden in initEventAndData.
        super.onResume();
        //打开预览
        zXingView.startCamera();
        //准备识别，但是不显示扫描框
        zXingView.startSpot();
        //准备识别并且显示扫描框
        zXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        //close相机
        zXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();

    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds as feedback that a code was read.
        vibrator.vibrate(200);//单位是毫秒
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

    @Override
    public void onSuccess(Object response) {
        if (response instanceof ShangHuGetUserInfoBean) {
            smsBean = (ShangHuGetUserInfoBean) response;
            if (smsBean.isSuccess()) {
                intent = new Intent(ScanAct.this, ScanSubmitAct.class);
                // The user result goes as "bean" and the raw scanned text as "id" for
                // ScanSubmitAct.
                intent.putExtra("bean", smsBean.getResult());
                intent.putExtra("id", code);
                startActivity(intent);

            } else {
                ToastUtil.show(ScanAct.this, smsBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeRefresh() {

    }
}
