// Stand-in for the share SDK's web-link media (com.umeng.socialize.media.g): a link with title,
// thumbnail image and description, which nothing shares.
package com.umeng.socialize.media;

public class g {

    public g(String url) {
    }

    /** The title. */
    public void b(String title) {
    }

    /** The thumbnail image. */
    public void a(d thumb) {
    }

    /** The description. */
    public void a(String description) {
    }
}
