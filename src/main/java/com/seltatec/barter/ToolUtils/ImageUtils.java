package com.seltatec.barter.ToolUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.seltatec.barter.Beans.UpdateImageBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    private static final int MAX_SIDE = 1280;

    public static void ImagesPress(final Context context, final String path, final int ignoreSize, final RetrofitListener<UpdateImageBean> listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file;
                try {
                    file = compress(context, path, ignoreSize);
                } catch (IOException e) {
                    file = null;
                }
                final File result = file;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            NetWorkUtil.UpdateImage(context, result, listener);
                        } else {
                            listener.onError("图片压缩失败");
                        }
                    }
                });
            }
        }).start();
    }

    private static File compress(Context context, String path, int ignoreSize) throws IOException {
        File source = new File(path);
        if (source.length() <= ignoreSize * 1024L) {
            return source;
        }
        byte[] data = readFile(source);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream stream;
        int quality = 90;
        do {
            stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            quality -= 10;
        } while (stream.size() > ignoreSize * 1024L && quality > 10);
        bitmap.recycle();
        File file = File.createTempFile("press", ".jpg", context.getCacheDir());
        FileOutputStream fos = new FileOutputStream(file);
        stream.writeTo(fos);
        fos.close();
        return file;
    }

    private static byte[] readFile(File file) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int len;
        while ((len = fis.read(buf)) != -1) {
            bos.write(buf, 0, len);
        }
        fis.close();
        return bos.toByteArray();
    }
}
