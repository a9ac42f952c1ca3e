// Stand-in for RichText (com.zzhoujay.richtext): the object RichText.fromHtml(html) returns; into(textView)
// shows the HTML as styled text through android.text.Html.
package com.zzhoujay.richtext;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

public class RichTextConfig {

    private final String html;

    RichTextConfig(String html) {
        this.html = html == null ? "" : html;
    }

    @SuppressWarnings("deprecation")
    public void into(TextView textView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(html));
        }
    }
}
