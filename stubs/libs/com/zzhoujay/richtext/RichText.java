// Stand-in for RichText (com.zzhoujay.richtext), not served by any registry: renders the HTML into the TextView with
// android.text.Html; it keeps no image cache, so clear has nothing to release.
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public class RichText {

    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(source));
    }

    public static void clear(Object tag) {
    }
}
