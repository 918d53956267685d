/*
 * Shows a tournament's rules as HTML in a web view, restyled to match the app. onCreate checks the
 * esport feature flag, reads the slug from the intent and asks the rules presenter to load it.
 * showRules then wraps the returned HTML with an injected stylesheet and loads it against the
 * assets base URL. onResume, onDestroy and back presses are forwarded to the web view.
 */
package id.co.obrolia.page.esport.detail.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.preference.AppPreference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.data.remote.response.esport.EsportTournamentRulesResponse;

import im.delight.android.webview.AdvancedWebView;

import esport.presenter.TournamentRulesPresenter;
import esport.presenter.TournamentRulesView;

public class TournamentDetailRuleActivity extends BaseActivity implements TournamentRulesView {
    @BindView(R.id.web_rules)
    AdvancedWebView rulesWeb;

    private AppPreference userRepository = AppApplication.getAppComponent().getAppPreference();

    private String tournamentSlug;

    private TournamentRulesPresenter presenter;

    // Matches only inside a tag or a style block, so visible text is left as it is.
    private static final String IN_MARKUP = "(?=[^<>]*>|[^<]*</style)";

    @Override
    public int getContentViewResource() {
        return R.layout.activity_tournament_detail_rules;
    }

    /**
     * Example trace: style="color:red" becomes style="color-x:red"; CSS ignores unknown
     * properties, so the page's own colors and indents give way to the stylesheet below.
     */
    private String wrapRulesHtml(String html) {

        String customCss = "<style type=\"text/css\">"
                + "@font-face { font-family: \"regular\"; src: url(\"montserrat_regular.ttf\");}\n"
                + "@font-face { font-family: \"bold\"; src: url(\"montserrat_bold.otf\");}\n"
                + "body { "
                + "font-family: \"regular\" !important; "
                + "color: #b4b4c0 !important; "
                + "text-align: left !important; "
                + "font-size: 16px !important; "
                + "line-height: 1.6 !important; "
                + "max-width: 100% !important; "
                + "}\n"
                + "div { max-width: 100% !important; padding-right: 10px !important; font-size: 16px !important; }\n"
                + "img { width: 100% !important; height: auto !important; }\n"
                + "table { border: 1px solid #b4b4c0 !important; }\n"
                + "table td { border: 1px solid #b4b4c0 !important; padding: 8px !important; }"
                + "iframe { width: 100% !important; height: 250px !important; }\n"
                + "span { font-size: 16px !important; font-family: \"regular\" !important; color: #b4b4c0 !important; }"
                + "\n"
                + "#DivWrapper {\n"
                + "   section, div { max-width: 100% !important; background: transparent !important; background-color: transparent !important; box-shadow: none !important; font-size: 16px !important }\n"
                + "   img { width: 100% !important; }\n"
                + "   a { text-decoration: none !important; border: none !important }\n"
                + "   * { color: #b4b4c0 !important; max-width: 100% !important; font-family: \"regular\" !important; background: transparent !important; background-color: transparent !important; line-height: 1.6 !important; word-break: break-word !important; font-size: 16px !important; text-indent: 0px !important; }\n"
                + "   b { font-family: \"bold\" !important; }\n"
                + "   strong { font-family: \"bold\" !important; font-size: 16px !important; text-indent: 0px !important; }\n"
                + "   td { border-color: #6a707d !important; padding: 8px !important; font-size: 16px !important; }\n"
                + "   p { text-indent: 0px !important; }\n"
                + "}\n"
                + "#DivWrapper p { text-indent: 0px !important; }"
                + "</style>";

        // background-color is renamed before color, and the second pass also hits the color inside
        // it, giving background-color-x-x, which is still an unknown property. Non-breaking space
        // entities are removed with no space put in their place.
        html = html.replaceAll("background-color" + IN_MARKUP, "background-color-x").replaceAll("color" + IN_MARKUP,
                "color-x").replace("&nbsp;", "").replaceAll("text-indent" + IN_MARKUP, "text-indent-x");

        // The body id DivWrapper is the element the #DivWrapper rules select.
        return "<html>"
                + "<head>" + customCss + "</head>"
                + "<body id=\"DivWrapper\" class=\"DivWrapper\">"
                + html
                + "</body>"
                + "</html>";
    }

    private void initPresenter() {
        if (presenter == null) presenter = new TournamentRulesPresenter(this);
    }

    private void initView() {
        if(getSupportActionBar() != null)
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
    }

    @Override
    public void onBackPressed() {
        // When rulesWeb.onBackPressed() returns false, the press is used up and the activity stays
        // open; only true lets the default back handling run.
        if (!rulesWeb.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the esport feature off, the screen closes with RESULT_CANCELED before anything
        // loads.
        if (userRepository.loadVersionConfigurable().getOpenFeatureEsport()) {
            showNavigationBackButton();
            hideTitleActionBar();
            initArgs();
            initView();
            initPresenter();
            // initArgs must run first, because loadRules takes the slug it reads, which stays null
            // if the extra is missing.
            presenter.loadRules(tournamentSlug);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before the activity's own onDestroy.
        rulesWeb.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        rulesWeb.onResume();
    }

    @Override
    public void showRules(@NonNull EsportTournamentRulesResponse rules) {
        rulesWeb.setWebChromeClient(new WebChromeClient());
        // A fully transparent background lets the activity's background show behind the light grey
        // text set in the stylesheet.
        rulesWeb.setBackgroundColor(0x00000000);
        rulesWeb.setLayerType(View.LAYER_TYPE_NONE, null);
        rulesWeb.loadDataWithBaseURL("file:///android_asset/", wrapRulesHtml(rules.getRules()), "text/html", "utf-8", null);
        rulesWeb.clearCache(true);
        rulesWeb.getSettings().setBuiltInZoomControls(false);
    }

    private void initArgs() {
        // Here the slug is read from the extra_tournament key, not from a slug key.
        tournamentSlug = getIntent().getStringExtra("id.co.obrolia.extra_tournament");
    }
}
