/*
 * Plays a tournament video in a YouTube player fragment and shows its title, author and HTML
 * description. After the esport flag check, onCreate runs three steps. loadVideo fills the views
 * from the video extra. findPlayerFragment looks the fragment up in the layout. initPlayer starts
 * player initialization only when the video has a URL. The success callback stores the player and,
 * on a fresh start, cues and plays the video. The lifecycle overrides forward pause, resume and
 * destroy to the web view and the fragment. Back is offered to the web view first. Otherwise the
 * player is released and the activity leaves after a one-second delay.
 */
package id.co.obrolia.page.esport.detail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.AppPreference;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.esport.TournamentDetailWatchResponse;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.ImageLoader;

import im.delight.android.webview.AdvancedWebView;

import org.apache.commons.lang3.StringUtils;

import app.common.toast.ErrorLogger;
import app.common.toast.ToastHelper;

public class TournamentWatchVideoActivity extends BaseActivity implements YouTubePlayer.OnInitializedListener {
    @BindView(R.id.text_video_title)
    TextView videoTitleText;
    @BindView(R.id.image_author_profile)
    CircleImageView authorProfileImage;
    @BindView(R.id.text_author_name)
    TextView authorNameText;
    @BindView(R.id.web_description)
    AdvancedWebView descriptionWeb;
    @BindView(R.id.container_content)
    ConstraintLayout contentContainer;
    @BindView(R.id.button_toggle)
    ImageButton toggleButton;

    /**
     * Set only by onInitializationSuccess. It stays null until then, which is why onBackPressed
     * checks it before releasing.
     */
    private YouTubePlayer youTubePlayer;
    private YouTubePlayerSupportFragment playerFragment;
    private TournamentDetailWatchResponse.TournamentDetailWatch video;
    /**
     * Starts true, so the first toggle fades the content out.
     */
    private boolean contentVisible = true;
    private boolean playerInitialized = false;
    private AppPreference session = AppApplication.getAppComponent().getAppPreference();


    private void loadVideo() {
        this.video = (TournamentDetailWatchResponse.TournamentDetailWatch) getIntent().getSerializableExtra("id.co.obrolia.extra_video");
        // Without a video extra, every view keeps what the layout gives it.
        if (this.video != null) {
            this.videoTitleText.setText(this.video.getName());
            this.authorNameText.setText(this.video.getCreatedBy().getUserName());
            ImageLoader.loadUrl(this, this.video.getCreatedBy().getProfilePicture(), this.authorProfileImage);
            this.descriptionWeb.setWebChromeClient(new WebChromeClient());
            // A colour int of 0 is fully transparent, so the screen's own background shows behind
            // the description.
            this.descriptionWeb.setBackgroundColor(0);
            this.descriptionWeb.setLayerType(View.LAYER_TYPE_NONE, null);
            // With no base URL, the page is just the locally built HTML: the description wrapped
            // in the stylesheet.
            this.descriptionWeb.loadDataWithBaseURL(null, buildDescriptionHtml(this.video.getDescription()), "text/html", "utf-8", null);
            // Passing true also clears the web view's cached files on disk, not only memory.
            this.descriptionWeb.clearCache(true);
        }
    }

    /**
     * Wraps the description in a page whose stylesheet sets the font, grey 16px text, full-width
     * images, table borders, and iframes 100% wide by 250px high. description must be non-null,
     * since replace is called on it.
     */
    private String buildDescriptionHtml(String description) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<html><head>");
        stringBuilder.append("<style type=\"text/css\">");
        stringBuilder.append("@font-face { font-family: \"regular\"; src: url(\"montserrat_regular.ttf\");}");
        stringBuilder.append("body { font-family: \"regular\" !important; color: #b4b4c0 !important; text-align: left !important; font-size: 16px !important; line-height: 1.6 !important; }");
        stringBuilder.append("img { width: 100%; height: auto; }");
        stringBuilder.append(" table { border: 1px solid #b4b4c0 !important; }");
        stringBuilder.append(" th, td { border: 1px solid #b4b4c0 !important; }");
        stringBuilder.append(" iframe { width: 100% !important; height: 250px !important; }");
        stringBuilder.append("</style>");
        stringBuilder.append("</head><body>");
        // Break inline colour properties so the stylesheet's colours apply
        stringBuilder.append(description.replace("background-color", "background-color-x").replace("color", "color-x"));
        stringBuilder.append("</body></html>");

        return stringBuilder.toString();
    }

    /**
     * If initialize throws IllegalStateException, the error is logged and swallowed, so the screen
     * stays open without a player. An empty URL skips initialization entirely.
     */
    private void initPlayer() {
        try {
            if (StringUtils.isNotEmpty(this.video.getUrl())) {
                this.playerFragment.initialize(BaseConfig.youtubeApiKey(), this);
            }
        } catch (IllegalStateException e) {
            ErrorLogger.INSTANCE.log(e);
        }
    }

    /**
     * Marks the player as initialized even on failure and shows a long error toast; no retry is
     * attempted here.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        this.playerInitialized = true;

        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), Toast.LENGTH_LONG);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        this.playerInitialized = true;
        this.youTubePlayer = youTubePlayer;

        youTubePlayer.setFullscreenControlFlags(5);
        // A restored player keeps its own state, so the video is cued and started only on a fresh
        // initialization. The fullscreen flags above are applied in both cases.
        if (!wasRestored) {
            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            youTubePlayer.cueVideo(this.video.getUrl());
            youTubePlayer.play();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (session.loadVersionConfigurable().getOpenFeatureEsport()) {
            showNavigationBackButton();
            hideTitleActionBar();

            loadVideo();
            findPlayerFragment();
            initPlayer();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // playerFragment is null when the esport flag was off, because findPlayerFragment never
        // ran; descriptionWeb is bound either way.
        if (playerFragment != null) {
            playerFragment.onDestroy();
        }
        descriptionWeb.onDestroy();

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The fragment and the web view each get the resume event after the activity's own.
        playerFragment.onResume();
        descriptionWeb.onResume();
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own onPause.
        descriptionWeb.onPause();
        super.onPause();
    }

    private void findPlayerFragment() {
        playerFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager()
                .findFragmentById(R.id.youtube_tournament);
    }

    /**
     * Fades the content container out and turns the toggle 180 degrees, or reverses both. The
     * alpha animation leaves the container laid out, only invisible. The flag flips after the
     * animations start, so the next tap does the opposite.
     */
    @OnClick
    public void doExpandCollapse() {
        if (this.contentVisible) {
            this.contentContainer.animate().alpha(0.0f);
            this.toggleButton.animate().rotation(180.0f);
        } else {
            this.contentContainer.animate().alpha(1.0f);
            this.toggleButton.animate().rotation(0.0f);
        }

        this.contentVisible = !this.contentVisible;
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_tournament_watch_video;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Whenever the result for request code 1 arrives, the player is initialized again through
        // getPlayerProvider; the result code is not checked.
        if (requestCode == 1) {
            getPlayerProvider().initialize(BaseConfig.youtubeApiKey(), this);
        }
    }

    @Override
    public void onBackPressed() {
        // AdvancedWebView returns false when it handled Back itself, so the screen stays open.
        if (!descriptionWeb.onBackPressed()) {
            return;
        }

        if (this.youTubePlayer != null) {
            this.youTubePlayer.release();
        }

        // Give the player and web view a moment to release before leaving
        new Handler().postDelayed(this::callSuperOnBackPressed, 1000);
    }

    /**
     * The delayed Runnable calls this wrapper to reach the base class's back handling. Calling
     * this class's onBackPressed instead would release the player and post the delay again.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returns the player fragment as the provider. onActivityResult re-initializes through this
     * method, and it can be overridden.
     */
    protected YouTubePlayer.Provider getPlayerProvider() {
        return playerFragment;
    }
}
