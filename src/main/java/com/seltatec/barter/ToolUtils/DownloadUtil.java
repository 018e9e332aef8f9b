package com.seltatec.barter.ToolUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadUtil {

    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        void onDownloading(int progress);

        void onDownloadFailed(String reason);
    }

    public static void download(final String url, final String destFileName, final OnDownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    int code = connection.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        listener.onDownloadFailed("HTTP " + code);
                        return;
                    }
                    long total = connection.getContentLength();
                    File file = new File(destFileName);
                    InputStream is = connection.getInputStream();
                    OutputStream os = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    long sum = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        os.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    os.close();
                    is.close();
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (IOException e) {
                    listener.onDownloadFailed(e.getMessage());
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
