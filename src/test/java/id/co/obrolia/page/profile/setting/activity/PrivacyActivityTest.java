package id.co.obrolia.page.profile.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.testing.Waiting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The privacy policy page: the keyed texts the server sends are laid out as one HTML page (intro,
 * then each item's heading and description) in the web view; unknown keys are left out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PrivacyActivityTest {

    @Test
    public void laysOutThePolicyTexts() throws Exception {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // The page's own request fails (no server). Waited for, its 30 s timeout doesn't fire during a later test and
        // dismiss this loading dialog there from a background thread.
        Waiting.await(() -> !ShadowDialog.getLatestDialog().isShowing());

        ContentResponse response = new Gson().fromJson("{\"data\":["
                + "{\"key\":\"label_privacyPolicy_intro1\",\"contents\":\"We keep your data.\"},"
                + "{\"key\":\"li_privacyPolicy_head1\",\"contents\":\"What we collect\"},"
                + "{\"key\":\"li_privacyPolicy_desc1\",\"contents\":\"Your email.\"},"
                + "{\"key\":\"unknown_key\",\"contents\":\"Not shown\"}]}", ContentResponse.class);
        activity.showPrivacyPolicy(response);

        WebView web = activity.findViewById(R.id.web_privacy);
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(web).getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/", loaded.baseUrl);
        assertTrue(loaded.data, loaded.data.contains("<body>We keep your data.<br/><br/>"));
        assertTrue(loaded.data, loaded.data.contains("<ul><li>What we collect<br/>Your email.</li>"));
        assertTrue(loaded.data, !loaded.data.contains("Not shown"));
    }
}
