// Stand-in for RichText (com.zzhoujay.richtext.RichText): fromHtml(html) prepares HTML text, clear(tag) releases.
package com.zzhoujay.richtext;

public class RichText {

    private RichText() {
    }

    /** Prepares the HTML; the returned object's into(TextView) shows it. */
    public static RichTextConfig fromHtml(String html) {
        return new RichTextConfig(html);
    }

    /** Releases what was loaded for this tag; this stand-in holds nothing, so there is nothing to free. */
    public static void clear(Object tag) {
    }
}
