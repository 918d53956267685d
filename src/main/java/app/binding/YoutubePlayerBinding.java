/*
 * Wraps an inflated YouTube player layout whose root must be a ConstraintLayout, giving typed
 * access to a close button, a card container, a loading image, a web view and a YouTube player
 * view. bind looks up these five children by ID in a fixed order, throws NullPointerException
 * naming the first one it cannot find, and otherwise passes all of them to the private
 * constructor. Both the web view and the player view are required, so a layout lacking either one
 * fails bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import id.co.obrolia.R;

import im.delight.android.webview.AdvancedWebView;

/**
 * {@link ViewBinding} for the YouTube player component.
 */
public final class YoutubePlayerBinding implements ViewBinding {

    /**
     * Component root layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Close button.
     */
    @NonNull
    public final ImageButton btnCloseYoutube;

    /**
     * Player card container.
     */
    @NonNull
    public final CardView cardView;

    /**
     * Loading image.
     */
    @NonNull
    public final ImageView ivLoading;

    /**
     * Web stream view.
     */
    @NonNull
    public final AdvancedWebView maxStreamWebView;

    /**
     * YouTube player view.
     */
    @NonNull
    public final YouTubePlayerView youtubePlayerView;

    /**
     * Creates the YouTube player binding.
     *
     * @param rootView Component root layout.
     * @param btnCloseYoutube Close button.
     * @param cardView Player card container.
     * @param ivLoading Loading image.
     * @param maxStreamWebView Web stream view.
     * @param youtubePlayerView YouTube player view.
     */
    private YoutubePlayerBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageButton btnCloseYoutube, @NonNull final CardView cardView, @NonNull final ImageView ivLoading, @NonNull final AdvancedWebView maxStreamWebView, @NonNull final YouTubePlayerView youtubePlayerView) {
        // Each final field is set once here from the views bind found.
        this.rootView = rootView;
        this.btnCloseYoutube = btnCloseYoutube;
        this.cardView = cardView;
        this.ivLoading = ivLoading;
        this.maxStreamWebView = maxStreamWebView;
        this.youtubePlayerView = youtubePlayerView;
    }

    /**
     * Binds the YouTube player component.
     *
     * @param rootView Inflated layout root.
     *
     * @return YouTube player binding.
     */
    @NonNull
    public static YoutubePlayerBinding bind(@NonNull final View rootView) {
        // findChildViewById looks below rootView and returns null when no child has this ID; the
        // implicit cast to ImageButton on assignment throws ClassCastException if the ID belongs
        // to another view type.
        final ImageButton btnCloseYoutube = ViewBindings.findChildViewById(rootView, R.id.btnCloseYoutube);
        if (btnCloseYoutube == null) {
            // getResourceName turns the numeric ID into a readable name for the message; bind
            // returns no binding at all when a view is missing.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnCloseYoutube));
        }

        final CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cardView));
        }

        final ImageView ivLoading = ViewBindings.findChildViewById(rootView, R.id.ivLoading);
        if (ivLoading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivLoading));
        }

        // The web view and the player view below are checked the same way, so neither can be left
        // out of the layout.
        final AdvancedWebView maxStreamWebView = ViewBindings.findChildViewById(rootView, R.id.maxStreamWebView);
        if (maxStreamWebView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.maxStreamWebView));
        }

        final YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, R.id.youtubePlayerView);
        if (youtubePlayerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.youtubePlayerView));
        }

        // The root cast happens only after all five lookups succeed; a root that is not a
        // ConstraintLayout fails here with ClassCastException.
        return new YoutubePlayerBinding((ConstraintLayout) rootView, btnCloseYoutube, cardView, ivLoading, maxStreamWebView, youtubePlayerView);
    }

    /**
     * Returns the same root view that was passed to bind.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
