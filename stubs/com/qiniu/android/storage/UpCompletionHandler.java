/*
 * Stand-in for the Qiniu SDK's upload callback. The real SDK is served, but its UploadManager sends to the vendor's
 * cloud, which no machine here reaches. UploadManager calls complete on the main thread.
 */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
