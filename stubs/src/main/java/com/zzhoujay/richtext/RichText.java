// Stand-in for RichText (com.zzhoujay.richtext.RichText): b(html) prepares HTML text, a(owner) releases.
package com.zzhoujay.richtext;

public class RichText {

    private RichText() {
    }

    /** Prepares the HTML; the returned object's a(TextView) shows it. */
    public static RichTextConfig b(String html) {
        return new RichTextConfig(html);
    }

    /** Releases what was loaded for this owner; this stand-in holds nothing, so there is nothing to free. */
    public static void a(Object owner) {
    }
}
