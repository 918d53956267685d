package id.co.obrolia.page.esport.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.data.remote.response.esport.EsportTournamentRulesResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * The tournament's rules and terms pages (opened from the detail's highlight page): each shows the text the
 * server sends in its web view, with the text's own colours renamed away so the page style applies; the terms
 * page shows only the terms entry of the content it gets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TournamentDetailRulesTncTest {

    private static ShadowWebView.LoadDataWithBaseURL shown(android.app.Activity activity, int id) {
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadDataWithBaseURL();
    }

    @Test
    public void rulesPageShowsTheTournamentRules() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentDetailRuleActivity.class)
                .putExtra("id.co.obrolia.extra_tournament", "cup-satu");
        TournamentDetailRuleActivity activity = Robolectric.buildActivity(TournamentDetailRuleActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(); // the rules request fails (no server)

        activity.showRules(new Gson().fromJson("{\"slug\":\"cup-satu\",\"rules\":\"<p style=\\\"color:red\\\">No cheating</p>\"}",
                EsportTournamentRulesResponse.class));
        ShadowWebView.LoadDataWithBaseURL page = shown(activity, R.id.web_rules);
        assertEquals("file:///android_asset/", page.baseUrl);
        assertTrue(page.data, page.data.contains("<p style=\"color-x:red\">No cheating</p>"));
    }

    @Test
    public void termsPageShowsOnlyTheTermsEntry() {
        TournamentDetailTncActivity activity = Robolectric.buildActivity(TournamentDetailTncActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        activity.showContent(new Gson().fromJson("{\"data\":[{\"key\":\"point1_Other\",\"contents\":\"Not this\"},"
                + "{\"key\":\"point4_TermCondition\",\"contents\":\"Play fair&nbsp;always\"}]}", ContentResponse.class));
        ShadowWebView.LoadDataWithBaseURL page = shown(activity, R.id.web_tnc);
        assertTrue(page.data, page.data.contains("Play fairalways"));
        assertTrue(page.data, !page.data.contains("Not this"));
    }

    @Test
    public void theWordColorInTheShownTextStaysAsWritten() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentDetailRuleActivity.class)
                .putExtra("id.co.obrolia.extra_tournament", "cup-satu");
        TournamentDetailRuleActivity rules = Robolectric.buildActivity(TournamentDetailRuleActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        rules.showRules(new Gson().fromJson("{\"slug\":\"cup-satu\",\"rules\":\"<p style=\\\"color:red\\\">Wear your team color</p>\"}",
                EsportTournamentRulesResponse.class));
        String page = shown(rules, R.id.web_rules).data;
        assertTrue(page, page.contains("<p style=\"color-x:red\">Wear your team color</p>"));

        TournamentDetailTncActivity terms = Robolectric.buildActivity(TournamentDetailTncActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        terms.showContent(new Gson().fromJson("{\"data\":[{\"key\":\"point4_TermCondition\","
                + "\"contents\":\"<p style=\\\"color:red\\\">Any jersey color</p>\"}]}", ContentResponse.class));
        page = shown(terms, R.id.web_tnc).data;
        assertTrue(page, page.contains("<p style=\"color-x:red\">Any jersey color</p>"));
    }
}
