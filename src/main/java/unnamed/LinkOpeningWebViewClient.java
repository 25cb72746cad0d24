/*
 * Sends http and https links out of the WebView as an ACTION_VIEW intent, and lets the WebView
 * load any other URL itself.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import kotlin.text.StringsKt;

public final class LinkOpeningWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if(StringsKt.startsWith(url, "http://", false) || StringsKt.startsWith(url, "https://", false)) {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } else {
            return false;
        }
    }
}
