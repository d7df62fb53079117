/*
 * Downloads a jar and loads it. parseResponse writes the response body to targetFile; when encoded
 * is true it Base64-decodes the text after a marker. onStart and onSuccess both get an HttpResult
 * whose body is that File, compare its MD5 with expectedMd5 and pass the path to the loader from
 * JarLoader.loaderOf, reporting the outcome to callback. onError forwards the exception message.
 */
package com.lorretec;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;

public final class JarDownloadCallback extends ResponseCallback {
    public final LoadCallback callback;
    public final String expectedMd5;
    public final boolean encoded;
    public final JarLoader loader;
    public final File targetFile;

    public JarDownloadCallback(JarLoader jarLoader, boolean encoded, File file, LoadCallback loadCallback, String expectedMd5) {
        this.loader = jarLoader;
        this.encoded = encoded;
        this.targetFile = file;
        this.callback = loadCallback;
        this.expectedMd5 = expectedMd5;
    }

    @Override
    public final Object parseResponse(Response response) throws IOException {
        File file = this.targetFile;
        if (this.encoded) {
            try {
                String body = response.body().string();
                // The payload is Base64 text that follows an eight-character marker and "**"
                Matcher matcher = Pattern.compile("[A-Za-z0]{8}\\*\\*").matcher(body);
                byte[] bodyBytes;
                if (matcher.find()) {
                    // The offset 10 skips the 8-character marker and the two asterisks, and flag 0
                    // is Base64.DEFAULT.
                    bodyBytes = Base64.decode(body.substring(body.indexOf(matcher.group()) + 10), 0);
                } else {
                    // With no marker the array is empty but not null, so an empty file is still
                    // written.
                    bodyBytes = "".getBytes();
                }
                if (bodyBytes != null) {
                    CommonUtils.writeToFile(file, new ByteArrayInputStream(bodyBytes));
                }
            } catch (IOException e) {
                throw e;
            }
        } else {
            CommonUtils.writeToFile(file, response.body().byteStream());
        }
        return file;
    }

    @Override
    public final void onStart(HttpResult result) {
        JarLoader jarLoader = this.loader;
        // Once the loader reports done, success is reported without checking or loading the file
        // again.
        if (JarLoader.isDone(jarLoader)) {
            this.callback.success();
            return;
        }
        LoadCallback loadCallback = this.callback;
        if (((File) result.body).exists()) {
            // The hash check is made only when expectedMd5 is non-empty, and it ignores case.
            if (!TextUtils.isEmpty(this.expectedMd5) && !HashUtils.fileMd5((File) result.body).equalsIgnoreCase(this.expectedMd5)) {
                loadCallback.error("jar\u672a\u52a0\u8f7d");
                return;
            }
            // Unlike onSuccess, a successful load here does not call JarLoader.onLoaded.
            if (JarLoader.loaderOf(jarLoader).load(((File) result.body).getAbsolutePath())) {
                loadCallback.success();
                return;
            } else {
                loadCallback.error("");
                return;
            }
        }
        loadCallback.error("jar\u4e0d\u5b58\u5728");
    }

    @Override
    public final void onSuccess(HttpResult result) {
        // Here an empty expectedMd5 leads to the error branch. The hash is taken from targetFile,
        // while the existence check and the load use result.body.
        if (!TextUtils.isEmpty(this.expectedMd5) && HashUtils.fileMd5(this.targetFile).equalsIgnoreCase(this.expectedMd5)) {
            boolean exists = ((File) result.body).exists();
            LoadCallback loadCallback = this.callback;
            if (exists) {
                JarLoader jarLoader = this.loader;
                if (JarLoader.loaderOf(jarLoader).load(((File) result.body).getAbsolutePath())) {
                    loadCallback.success();
                    // The callback hears of success before the loader is marked as loaded.
                    JarLoader.onLoaded(jarLoader);
                    return;
                }
                loadCallback.error("");
                return;
            }
            loadCallback.error("jar\u4e0d\u5b58\u5728");
            return;
        }
        this.callback.error("jar\u672a\u52a0\u8f7d");
    }

    @Override
    public final void onError(HttpResult result) {
        MiscUtils.logError(result.exception);
        this.callback.error(result.exception.getMessage());
    }
}
