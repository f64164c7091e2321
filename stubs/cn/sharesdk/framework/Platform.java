/*
 * Stand-in for ShareSDK, which the registries here do not serve. share() hands nothing to other apps: it logs the
 * platform, title, text and urls it would share.
 */
package cn.sharesdk.framework;

import android.util.Log;

public class Platform {
    /** Share type "web page"; the number is this stand-in's own. */
    public static final int SHARE_WEBPAGE = 4;

    private final String name;

    Platform(String name) {
        this.name = name;
    }

    public void share(ShareParams sp) {
        Log.i("ShareSDK", "share to " + name + ": title=" + sp.title + ", text=" + sp.text + ", url=" + sp.url
                + ", titleUrl=" + sp.titleUrl + ", imageUrl=" + sp.imageUrl + ", site=" + sp.site
                + ", siteUrl=" + sp.siteUrl + ", shareType=" + sp.shareType);
    }

    public static class ShareParams {
        String title;
        String text;
        String imageUrl;
        String url;
        String titleUrl;
        String site;
        String siteUrl;
        int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
