/*
 * Checks that the privacy link in the launch dialog starts TollingAgreementActivity with the
 * privacy title. It also checks that the page's WebView is filled with an HTML page through
 * loadDataWithBaseURL.
 */
package com.garrotix.app.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.garrotix.app.AppTestCase;
import com.garrotix.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/** The privacy link of the launch dialog opens the agreement page with the server's text for its Class. */
public class TollingAgreementActivityTest extends AppTestCase {

    @Test
    public void privacyLinkShowsThePrivacyPolicy() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(latestDialog().getWindow().getDecorView(), R.id.tv_private);
        TollingAgreementActivity page = next(start, TollingAgreementActivity.class);
        assertEquals("隐私协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webView));
        // The content is loaded asynchronously, so the test polls the shadow until a
        // loadDataWithBaseURL call is recorded. Reading data any earlier would meet null.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        String html = web.getLastLoadDataWithBaseURL().data;
        // Requiring the closing html tag at the very end also rejects a cut-off body, not just a
        // body with the wrong heading.
        assertTrue(html.contains("<h3>隐私政策</h3>") && html.endsWith("</html>"));
        assertEquals("text/html", web.getLastLoadDataWithBaseURL().mimeType);
    }
}
