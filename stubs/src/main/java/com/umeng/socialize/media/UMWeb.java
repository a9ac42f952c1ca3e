// Stand-in for the share SDK's web-link media (com.umeng.socialize.media.UMWeb): a link with title,
// thumbnail image and description, which nothing shares.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
