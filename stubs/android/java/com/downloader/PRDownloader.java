/*
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader), which the registry does not serve.
 * download(url, dirPath, fileName).build().start(listener) fetches the URL into dirPath/fileName on
 * a background thread and reports on the main thread; only what the app's code calls.
 */
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public final class PRDownloader {
    private PRDownloader() {}

    public static Request download(String url, String dirPath, String fileName) {
        return new Request(url, dirPath, fileName);
    }

    public static final class Request {
        private final String url;
        private final String dirPath;
        private final String fileName;

        Request(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public Request build() {
            return this;
        }

        public int start(OnDownloadListener listener) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                File out = new File(dirPath, fileName);
                try (InputStream in = new URL(url).openStream(); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) os.write(buffer, 0, n);
                    main.post(listener::onDownloadComplete);
                } catch (Exception e) {
                    out.delete();
                    main.post(() -> listener.onError(new Error(e.getMessage())));
                }
            }).start();
            return url.hashCode();
        }
    }
}
