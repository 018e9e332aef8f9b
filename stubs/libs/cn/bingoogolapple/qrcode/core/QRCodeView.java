// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode.core), a camera device: it sees nothing by itself. The text handed
// to the static hook scan(String) is delivered on the main thread to the Delegate of the view that is spotting
// (after startSpot or startSpotAndShowRect), or kept for the next startSpot; a delivery ends the spotting, as a
// successful scan does.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class QRCodeView extends View {

    private static String scannedText;
    private static QRCodeView spottingView;

    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void scan(String text) {
        scannedText = text;
        deliver();
    }

    private static void deliver() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (spottingView != null && scannedText != null) {
                    QRCodeView view = spottingView;
                    String text = scannedText;
                    spottingView = null;
                    scannedText = null;
                    view.delegate.onScanQRCodeSuccess(text);
                }
            }
        });
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void hiddenScanRect() {
    }

    public void closeFlashlight() {
    }

    public void startCamera() {
    }

    public void startSpot() {
        spottingView = this;
        deliver();
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopCamera() {
        if (spottingView == this) {
            spottingView = null;
        }
    }

    public void onDestroy() {
        stopCamera();
    }

    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
