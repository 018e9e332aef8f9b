package com.seltatec.barter.ToolUtils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class TDevice {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static int checkOp(Context context, int op, String opString) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOpsManager.checkOpNoThrow(opString, Process.myUid(), context.getPackageName());
    }

    public static boolean isMiuiDevices() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static Uri geturi(Intent intent, Context context) {
        Uri uri = intent.getData();
        String type = intent.getType();
        if ("file".equals(uri.getScheme()) && type != null && type.contains("image/")) {
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.ImageColumns._ID},
                    MediaStore.Images.ImageColumns.DATA + "=?", new String[]{uri.getPath()}, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getLong(0)));
                }
                cursor.close();
            }
        }
        return uri;
    }

    public static void downloaderweima(String url, ImageView imageView, Context context) {
        downloaderweima(url, imageView, context, null);
    }

    public static void downloaderweima(final String url, final ImageView imageView, final Context context, final String text) {
        final String token = SharedPreferencesUtil.getString(context, "save_token", "");
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                try {
                    bitmap = downloadQrCode(text == null ? url : url + "?text=" + URLEncoder.encode(text, "UTF-8"), token);
                } catch (IOException e) {
                    bitmap = null;
                }
                final Bitmap result = bitmap;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            imageView.setImageBitmap(result);
                        } else {
                            ToastUtil.show(context, "二维码加载失败");
                        }
                    }
                });
            }
        }).start();
    }

    private static Bitmap downloadQrCode(String url, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestProperty("token", token);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream is = connection.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            is.close();
            byte[] data = bos.toByteArray();
            OutputStream os = new FileOutputStream(FileUtils.initDownloadDir() + System.currentTimeMillis() + ".png");
            os.write(data);
            os.close();
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } finally {
            connection.disconnect();
        }
    }
}
