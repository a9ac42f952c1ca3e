// Stand-in for the share SDK's web-link media (com.umeng.socialize.media.g): a link with title,
// thumbnail image and description.
package com.umeng.socialize.media;

public class g {

    final String url;
    String title;
    d thumb;
    String description;

    public g(String url) {
        this.url = url;
    }

    /** The title. */
    public void b(String title) {
        this.title = title;
    }

    /** The thumbnail image. */
    public void a(d thumb) {
        this.thumb = thumb;
    }

    /** The description. */
    public void a(String description) {
        this.description = description;
    }
}
