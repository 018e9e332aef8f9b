// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode.zxing), a camera device: the ZXing scanning view, fed like QRCodeView.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
