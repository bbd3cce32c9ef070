/*
 * Shows a web page in a JavaScript-enabled WebView placed under the action bar. The URL and title
 * come from extras injected into the "z5" and "z6" fields before onContinueCreate.
 */
package comm.cchong.Common.BaseActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import comm.cchong.G7Annotation.Annotation.IntentArgs;

public class CommonWebViewActivity40 extends CCSupportActivity {
    @IntentArgs(key = "z5")
    String mUrl;
    @IntentArgs(key = "z6")
    String mTitle;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        if (!TextUtils.isEmpty(mTitle)) setTitle(mTitle);
        WebView web = new WebView(this);
        web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view.
        web.setWebViewClient(new WebViewClient());
        setContentView(web);
        if (mUrl != null) web.loadUrl(mUrl);
    }
}
