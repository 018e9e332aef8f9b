/*
 * Scans a QR code with the camera and sends the decoded text, together with the "id" extra of the
 * launching intent, to the server through NetWorkUtil.OrderBanderweima, with this activity as the
 * result listener. The camera preview and recognition start in every onResume and stop in onStop,
 * and the scanner view is released in onDestroy. A SmsBean reply whose success flag is true opens
 * StaffSubmitSuccessAct and closes this screen through AppManager; a reply with the flag false
 * shows the server's message, and transport errors show a toast.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.content.Intent;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

public class ScanAct extends BaseActivity implements QRCodeView.Delegate, View.OnClickListener, RetrofitListener {
    private ZXingView zXingView;
    private ImageView back;
    private Intent intent;
    private SmsBean smsBean;
    /**
     * Last decoded QR text, set on each successful scan.
     */
    private String code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initEventAndData() {
        // Registered with AppManager, which the back button and a successful submit call to finish
        // the activity.
        AppManager.getAppManager().addActivity(this);
        zXingView = (ZXingView) findViewById(R.id.zxingview);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        zXingView.setDelegate(this);
        // The scan box starts hidden and the flashlight off; onResume shows the box again through
        // startSpotAndShowRect.
        zXingView.hiddenScanRect();
        zXingView.closeFlashlight();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.e("sss", result);
        code = result;
        // Each decoded result sends one request and vibrates once. The intent must carry extras,
        // and a missing "id" sends an empty string.
        NetWorkUtil.OrderBanderweima(this, getIntent().getExtras().getString("id", ""), result, this);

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
        zXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        zXingView.startSpot(); // 开始识别
        zXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别

    }

    @Override
    protected void onStop() {
        // Stopped before super.onStop so the camera is released while the activity is still valid.
        zXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds as feedback for a decoded code.
        vibrator.vibrate(200);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            AppManager.getAppManager().finishActivity();
        }

    }

    @Override
    public void onSuccess(Object object) {
        // Only SmsBean replies are handled; any other response type is ignored.
        if (object instanceof SmsBean) {
            smsBean = (SmsBean) object;
            if (smsBean.isSuccess() == true) {
                intent = new Intent(this, StaffSubmitSuccessAct.class);
                startActivity(intent);
                AppManager.getAppManager().finishActivity();
            } else {
                ToastUtil.show(this, smsBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String message) {
        // Network-level failures arrive here as a message string and are shown briefly.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeRefresh() {

    }
}
