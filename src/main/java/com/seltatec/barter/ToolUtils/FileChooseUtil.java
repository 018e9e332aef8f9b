package com.seltatec.barter.ToolUtils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import org.xutils.x;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileChooseUtil {
    private Context context;

    private FileChooseUtil(Context context) {
        this.context = context;
    }

    public static FileChooseUtil getInstance(Context context) {
        return new FileChooseUtil(context);
    }

    public String getChooseFileResultPath(Uri uri) {
        return getPath(context, uri);
    }

    public static String getRealPathFromURI(Uri uri) {
        return getPath(x.app(), uri);
    }

    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(context.getCacheDir(), getFileName(context, uri));
        try {
            InputStream is = context.getContentResolver().openInputStream(uri);
            OutputStream os = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            os.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    private static String getFileName(Context context, Uri uri) {
        String name = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        return name.substring(name.lastIndexOf('/') + 1);
    }
}
