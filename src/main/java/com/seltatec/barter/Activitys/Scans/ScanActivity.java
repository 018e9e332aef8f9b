/*
 * Runs a full-screen QR scanner, sends each decoded text to a server state check through
 * NetWorkUtil, and opens ScanPayAct with that text as its "id" extra when the reply succeeds. The
 * scanner delegate and the RetrofitListener callbacks share the code field, so the value passed
 * forward is the most recently decoded one. Camera work follows the lifecycle: it starts in
 * onResume, stops in onStop and is released in onDestroy.
 */
package com.seltatec.barter.Activitys.Scans;

import android.app.Service;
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

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate, View.OnClickListener, RetrofitListener {

    private ZXingView zXingView;
    private ImageView back;
    private Intent intent;
    private SmsBean smsBean;
    /**
     * Last decoded QR text, stored before the network call so that onSuccess can forward it.
     */
    private String code;


    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        zXingView = findViewById(R.id.zxingview);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        zXingView.setDelegate(this);
        // The scan frame is hidden here and only drawn once onResume calls startSpotAndShowRect.
        zXingView.hiddenScanRect();
        zXingView.closeFlashlight();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.e("sss",result);
        code = result;
        // The reply arrives later in this activity's onSuccess or onError, not as a return value.
        NetWorkUtil.GetShangState(this,result,this);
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
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                // Closes through AppManager, which this activity registered with in
                // initEventAndData.
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        // Only a successful SmsBean leads on to payment; a failed one shows its server message and
        // leaves the scanner on screen.
        if(o instanceof SmsBean){
            smsBean = (SmsBean)o;
            if(smsBean.isSuccess()){
                intent = new Intent(ScanActivity.this,ScanPayAct.class);
                intent.putExtra("id",code);
                startActivity(intent);
            }else {
                ToastUtil.show(this,smsBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeRefresh() {

    }
}
