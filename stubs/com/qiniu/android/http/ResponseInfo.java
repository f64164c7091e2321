/*
 * Stand-in for the Qiniu SDK's upload result. The real SDK is served, but its UploadManager sends to the vendor's
 * cloud, which no machine here reaches; this one describes the local store's result (see storage.UploadManager).
 */
package com.qiniu.android.http;

public class ResponseInfo {
    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200;
    }

    @Override
    public String toString() {
        return "ResponseInfo{statusCode=" + statusCode + ", error=" + error + "}";
    }
}
