package id.co.obrolia.page.profile.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Map;

/**
 * The social sign-in page: it loads the sign-in URL it is given, and when the web flow reaches the
 * app's callback page it closes, handing back the whole callback URL; other pages keep it open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LoginWebActivityTest {

    @Test
    public void loadsTheSignInAndReturnsTheCallback() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginWebActivity.class)
                .putExtra("id.co.obrolia.extra_auth_url", "https://portal.example/login?provider=google");
        LoginWebActivity activity = Robolectric.buildActivity(LoginWebActivity.class, intent).setup().get();
        String loaded = shadowOf((WebView) activity.findViewById(R.id.web_login)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://portal.example/login?provider=google")); // + a no-cache parameter

        activity.onPageStarted("https://accounts.example/signin?step=2", null);
        assertFalse(activity.isFinishing());

        activity.onPageStarted("https://portal.example/callback-apps?code=abc&state=xyz", null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("https://portal.example/callback-apps?code=abc&state=xyz",
                shadowOf(activity).getResultIntent().getStringExtra("id.co.obrolia.extra_auth_callback"));
    }

    @Test
    public void letsTheSignInPageFollowItsLinksAndRedirects() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginWebActivity.class)
                .putExtra("id.co.obrolia.extra_auth_url", "https://portal.example/login?provider=google");
        LoginWebActivity activity = Robolectric.buildActivity(LoginWebActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web_login);

        assertFalse("the page may not go to the next sign-in step",
                shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, navigation("https://accounts.example/signin?step=2")));
    }

    private static WebResourceRequest navigation(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
