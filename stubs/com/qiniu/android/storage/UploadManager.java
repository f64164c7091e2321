/*
 * Stand-in for the Qiniu SDK's UploadManager. The real SDK is served, but new UploadManager() fixes the vendor's
 * cloud hosts, which no machine here reaches. Instead this one stores the file on this machine, under its key in
 * java.io.tmpdir + "/qiniu", and reports the result on the main thread.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class UploadManager {
    private static final File STORE_DIR = new File(System.getProperty("java.io.tmpdir"), "qiniu");

    /**
     * Copies filePath to STORE_DIR/key when token is not blank and the file exists; complete then gets an OK info
     * and {"key": key}, otherwise a failed info and null. options (upload options) is not used.
     */
    public void put(String filePath, final String key, String token, final UpCompletionHandler completionHandler,
                    Object options) {
        ResponseInfo info;
        JSONObject response = null;
        File source = filePath == null ? null : new File(filePath);
        if (token == null || token.trim().isEmpty()) {
            info = new ResponseInfo(401, "no upload token");
        } else if (key == null || key.trim().isEmpty()) {
            info = new ResponseInfo(400, "no key");
        } else if (source == null || !source.isFile()) {
            info = new ResponseInfo(-1, "no such file: " + filePath);
        } else {
            try {
                STORE_DIR.mkdirs();
                Files.copy(source.toPath(), new File(STORE_DIR, key).toPath(), StandardCopyOption.REPLACE_EXISTING);
                response = new JSONObject().put("key", key);
                info = new ResponseInfo(200, null);
            } catch (IOException | JSONException e) {
                info = new ResponseInfo(-1, e.toString());
            }
        }
        final ResponseInfo result = info;
        final JSONObject body = response;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                completionHandler.complete(key, result, body);
            }
        });
    }
}
