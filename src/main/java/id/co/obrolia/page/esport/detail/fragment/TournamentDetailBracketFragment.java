/*
 * Shows a tournament's bracket as a web page. On view creation it shows the loading drawable,
 * reads the tournament slug and asks BracketPresenter for the bracket. onBracketLoaded takes the
 * first entry's slug, appends it to the configured bracket link, loads that address, then
 * configures the web view and wires its listeners. Page start and finish swap between the loading
 * image and the web view, and a load error replaces the page with a blank dark page.
 * Pull-to-refresh reloads the page. Lifecycle events and activity results are forwarded to the web
 * view.
 */
package id.co.obrolia.page.esport.detail.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.esport.TournamentBracketResponse;
import id.co.obrolia.helper.custom_view.SwipeRefreshBracketWebLayout;
import id.co.obrolia.helper.custom_view.TournamentBracketWebView;
import id.co.obrolia.helper.custom_view.TournamentDetailViewPager;
import id.co.obrolia.helper.view.ImageLoader;

import im.delight.android.webview.AdvancedWebView;

import esport.presenter.BracketPresenter;
import esport.presenter.BracketView;

public class TournamentDetailBracketFragment extends BaseFragment implements BracketView, AdvancedWebView.Listener {

    @BindView(R.id.web_bracket) TournamentBracketWebView bracketWeb;
    @BindView(R.id.swipeRefresh) SwipeRefreshBracketWebLayout swipeRefresh;
    @BindView(R.id.image_loading) ImageView loadingImage;
    /**
     * Holds the tournament slug argument passed to fetchBracket; the web address uses the slug of
     * the first bracket returned, not this value.
     */
    private String bracketSlug;
    /**
     * Stays null until setViewPager is called, and setPagingEnabled does nothing until then.
     */
    private TournamentDetailViewPager viewPager;
    private BracketPresenter presenter;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_tournament_detail_bracket;
    }

    /**
     * Example: with code "abc" the web view loads BaseConfig.linkTournamentBracket() followed by
     * "abc". Runs on each bracket response, so the web view's listener and the swipe listener are
     * registered again every time.
     */
    private void loadBracket(String code) {
        bracketWeb.setWebChromeClient(new WebChromeClient());
        bracketWeb.setBackgroundColor(Color.TRANSPARENT);
        bracketWeb.setLayerType(View.LAYER_TYPE_NONE, null);
        bracketWeb.loadUrl(BaseConfig.linkTournamentBracket() + code, false);
        bracketWeb.clearCache(false);
        bracketWeb.setThirdPartyCookiesEnabled(true);
        bracketWeb.setCookiesEnabled(true);
        bracketWeb.setMixedContentAllowed(true);
        bracketWeb.setDesktopMode(false);
        bracketWeb.setListener(getActivity(), this);

        bracketWeb.setFragment(this);
        // This fragment's onRefresh is registered only here, so it is not set on the swipe layout
        // until a bracket has loaded.
        swipeRefresh.setOnRefreshListener(this);
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = new BracketPresenter(this);
        }
    }

    @Override
    public void onLoading(boolean loading) {

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        loadingImage.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the web view's layout space while the loading image covers the load.
        bracketWeb.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPageFinished(String url) {
        loadingImage.setVisibility(View.GONE);
        bracketWeb.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                    String contentDisposition, String userAgent) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        loadingImage.setVisibility(View.GONE);
        // Replaces the failed page with a page in the bracket's dark background colour; no base
        // URL is given.
        bracketWeb.loadDataWithBaseURL(null, buildErrorPage(), "text/html", "UTF-8", null);
    }

    // Blank page in the bracket background colour, shown when loading fails
    private String buildErrorPage() {
        return "<html><head><style type=\"text/css\">body { background-color: #1d1f23; }</style></head></html>";
    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    public void onBracketLoaded(TournamentBracketResponse response) {
        // Only the first bracket entry is shown; a null, empty or null-first response leaves the
        // web view without a page.
        if (response != null && response.getData() != null && !response.getData().isEmpty()
                && response.getData().get(0) != null) {
            loadBracket(response.getData().get(0).getSlug());
        }
    }

    private void stopRefresh() {
        swipeRefresh.setRefreshing(false);
    }

    private void initArgs() {
        // Assumes arguments are present; a missing key gives a null slug, which is still passed to
        // fetchBracket.
        bracketSlug = getArguments().getString("id.co.obrolia.extra_tournament_slug");
    }

    @Override
    @SuppressLint("NewApi")
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the web view before the fragment's own teardown.
        bracketWeb.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        bracketWeb.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRefresh() {
        // Reloads the page currently in the web view; the indicator is cleared by the delayed
        // task, not by onPageFinished.
        bracketWeb.reload();
        final TournamentDetailBracketFragment fragment = this;
        // Hide the refresh indicator after a fixed delay
        new Handler().postDelayed(() -> {
            // Runs 2000 ms later on the looper of the thread that called onRefresh, whether or not
            // the reload has finished.
            fragment.stopRefresh();
        }, 2000L);
    }

    @Override
    @SuppressLint("NewApi")
    public void onResume() {
        super.onResume();
        bracketWeb.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageLoader.loadResourceBitmap(getContext(), R.drawable.loading, loadingImage);
        initArgs();
        initPresenter();
        // The presenter must exist and the slug must be read before this request.
        presenter.fetchBracket(bracketSlug);
    }

    public void setViewPager(TournamentDetailViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setPagingEnabled(boolean status) {
        if (viewPager != null) viewPager.setPagingEnable(status);
    }
}
