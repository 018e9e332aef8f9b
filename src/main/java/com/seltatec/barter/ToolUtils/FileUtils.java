package com.seltatec.barter.ToolUtils;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    public static String initDownloadDir() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/barter/download/";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    public static void delete(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        file.delete();
    }
}
