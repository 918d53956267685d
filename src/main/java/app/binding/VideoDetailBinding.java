/*
 * Gives typed access to a screen built on a ConstraintLayout root. It holds a barrier, a bottom
 * spacer, an AdvancedWebView and a YouTubePlayerView, a nested scroll container, a shimmer
 * placeholder, a swipe-refresh container and seven included sections held as their own bindings.
 * Callers either use inflate, which inflates the layout and passes the root to bind, or call bind
 * on a root they already have. bind finds each of the fourteen children in a fixed order and wraps
 * each included section with that section's bind. It calls the private constructor only when every
 * child is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import id.co.obrolia.R;

import im.delight.android.webview.AdvancedWebView;

public final class VideoDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrierVideoDetailPlayer;

    /**
     * Typed as plain View, so any view class carrying this id in the layout satisfies bind.
     */
    @NonNull
    public final View bottomSpace;

    /**
     * The seven layout fields hold the bindings of included sections, each built by its binding
     * class's bind from the view found under the matching id, rather than the raw included views.
     */
    @NonNull
    public final ToolbarTitleBinding layoutVideoDetailActionBar;

    @NonNull
    public final CommentVideoHeaderBinding layoutVideoDetailComment;

    @NonNull
    public final VideoCommentBinding layoutVideoDetailCommentSection;

    @NonNull
    public final PlaylistVideoHeaderBinding layoutVideoDetailPlaylistHeader;

    @NonNull
    public final VideoDetailPlaylistBinding layoutVideoDetailPlaylistSection;

    @NonNull
    public final DailyUpdateLayoutBinding layoutVideoDetailRelated;

    /**
     * VideoDetailBinding2 is a distinct class from this one and wraps only the view found under
     * layoutVideoDetailSection.
     */
    @NonNull
    public final VideoDetailBinding2 layoutVideoDetailSection;

    @NonNull
    public final AdvancedWebView playerVideoPlayerGeneral;

    @NonNull
    public final YouTubePlayerView playerVideoPlayerYoutube;

    @NonNull
    public final NestedScrollView scrollVideoDetailContainer;

    @NonNull
    public final ShimmerFrameLayout shimmerVideoDetailPlayer;

    /**
     * The field is named swipeContainer while its layout id is swipe_container; bind maps one to
     * the other.
     */
    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    /**
     * Private, so instances come only from bind, after every reference has been checked for null.
     */
    private VideoDetailBinding(@NonNull ConstraintLayout rootView,
                               @NonNull Barrier barrierVideoDetailPlayer, @NonNull View bottomSpace,
                               @NonNull ToolbarTitleBinding layoutVideoDetailActionBar,
                               @NonNull CommentVideoHeaderBinding layoutVideoDetailComment,
                               @NonNull VideoCommentBinding layoutVideoDetailCommentSection,
                               @NonNull PlaylistVideoHeaderBinding layoutVideoDetailPlaylistHeader,
                               @NonNull VideoDetailPlaylistBinding layoutVideoDetailPlaylistSection,
                               @NonNull DailyUpdateLayoutBinding layoutVideoDetailRelated,
                               @NonNull VideoDetailBinding2 layoutVideoDetailSection,
                               @NonNull AdvancedWebView playerVideoPlayerGeneral,
                               @NonNull YouTubePlayerView playerVideoPlayerYoutube,
                               @NonNull NestedScrollView scrollVideoDetailContainer,
                               @NonNull ShimmerFrameLayout shimmerVideoDetailPlayer,
                               @NonNull SwipeRefreshLayout swipeContainer) {
        this.rootView = rootView;
        this.barrierVideoDetailPlayer = barrierVideoDetailPlayer;
        this.bottomSpace = bottomSpace;
        this.layoutVideoDetailActionBar = layoutVideoDetailActionBar;
        this.layoutVideoDetailComment = layoutVideoDetailComment;
        this.layoutVideoDetailCommentSection = layoutVideoDetailCommentSection;
        this.layoutVideoDetailPlaylistHeader = layoutVideoDetailPlaylistHeader;
        this.layoutVideoDetailPlaylistSection = layoutVideoDetailPlaylistSection;
        this.layoutVideoDetailRelated = layoutVideoDetailRelated;
        this.layoutVideoDetailSection = layoutVideoDetailSection;
        this.playerVideoPlayerGeneral = playerVideoPlayerGeneral;
        this.playerVideoPlayerYoutube = playerVideoPlayerYoutube;
        this.scrollVideoDetailContainer = scrollVideoDetailContainer;
        this.shimmerVideoDetailPlayer = shimmerVideoDetailPlayer;
        this.swipeContainer = swipeContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent
     * and the caller decides where to place the returned root.
     */
    @NonNull
    public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attaching off and then adds the root itself. This way bind receives the
     * inflated root rather than the parent, which the inflater would return when attaching. A true
     * attachToParent requires a non-null parent, since addView is called on it.
     */
    @NonNull
    public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video_detail_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from barrierVideoDetailPlayer through swipe_container in declaration order. For
     * example, if playerVideoPlayerYoutube and swipe_container are both absent, only
     * playerVideoPlayerYoutube is named. Every child is required, including the barrier and both
     * players, so a layout lacking any of them cannot be bound here.
     */
    @NonNull
    public static VideoDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view for the error message.
        int id;
        missingId: {
            // Setting id before each lookup keeps it pointing at the view being checked, so a
            // break carries the right id out of the block.
            id = R.id.barrierVideoDetailPlayer;
            Barrier barrierVideoDetailPlayer = ViewBindings.findChildViewById(rootView, id);
            if (barrierVideoDetailPlayer == null) {
                break missingId;
            }

            id = R.id.bottomSpace;
            View bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.layoutVideoDetailActionBar;
            View layoutVideoDetailActionBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoDetailActionBar == null) {
                break missingId;
            }
            // Each nested bind runs as soon as its view is found. Any exception it throws
            // propagates at that point, before the later ids in this method are checked.
            ToolbarTitleBinding binding_layoutVideoDetailActionBar = ToolbarTitleBinding.bind(layoutVideoDetailActionBar);

            id = R.id.layoutVideoDetailComment;
            View layoutVideoDetailComment = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoDetailComment == null) {
                break missingId;
            }
            CommentVideoHeaderBinding binding_layoutVideoDetailComment = CommentVideoHeaderBinding.bind(layoutVideoDetailComment);

            id = R.id.layoutVideoDetailCommentSection;
            View layoutVideoDetailCommentSection = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoDetailCommentSection == null) {
                break missingId;
            }
            VideoCommentBinding binding_layoutVideoDetailCommentSection = VideoCommentBinding.bind(layoutVideoDetailCommentSection);

            id = R.id.layoutVideoDetailPlaylistHeader;
            View layoutVideoDetailPlaylistHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoDetailPlaylistHeader == null) {
                break missingId;
            }
            PlaylistVideoHeaderBinding binding_layoutVideoDetailPlaylistHeader = PlaylistVideoHeaderBinding.bind(layoutVideoDetailPlaylistHeader);

            id = R.id.layoutVideoDetailPlaylistSection;
            View layoutVideoDetailPlaylistSection = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoDetailPlaylistSection == null) {
                break missingId;
            }
            VideoDetailPlaylistBinding binding_layoutVideoDetailPlaylistSection = VideoDetailPlaylistBinding.bind(layoutVideoDetailPlaylistSection);

            id = R.id.layoutVideoDetailRelated;
            View layoutVideoDetailRelated = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoDetailRelated == null) {
                break missingId;
            }
            DailyUpdateLayoutBinding binding_layoutVideoDetailRelated = DailyUpdateLayoutBinding.bind(layoutVideoDetailRelated);

            id = R.id.layoutVideoDetailSection;
            View layoutVideoDetailSection = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoDetailSection == null) {
                break missingId;
            }
            VideoDetailBinding2 binding_layoutVideoDetailSection = VideoDetailBinding2.bind(layoutVideoDetailSection);

            id = R.id.playerVideoPlayerGeneral;
            // Both player views are fetched as their concrete library types. A view of another
            // class under either id fails the implicit cast with a ClassCastException.
            AdvancedWebView playerVideoPlayerGeneral = ViewBindings.findChildViewById(rootView, id);
            if (playerVideoPlayerGeneral == null) {
                break missingId;
            }

            id = R.id.playerVideoPlayerYoutube;
            YouTubePlayerView playerVideoPlayerYoutube = ViewBindings.findChildViewById(rootView, id);
            if (playerVideoPlayerYoutube == null) {
                break missingId;
            }

            id = R.id.scrollVideoDetailContainer;
            NestedScrollView scrollVideoDetailContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollVideoDetailContainer == null) {
                break missingId;
            }

            id = R.id.shimmerVideoDetailPlayer;
            ShimmerFrameLayout shimmerVideoDetailPlayer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerVideoDetailPlayer == null) {
                break missingId;
            }

            id = R.id.swipe_container;
            SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainer == null) {
                break missingId;
            }

            // This cast requires the root passed to bind to be a ConstraintLayout. It runs only
            // after every child lookup has succeeded.
            return new VideoDetailBinding((ConstraintLayout) rootView, barrierVideoDetailPlayer, bottomSpace,
                    binding_layoutVideoDetailActionBar, binding_layoutVideoDetailComment,
                    binding_layoutVideoDetailCommentSection,
                    binding_layoutVideoDetailPlaylistHeader,
                    binding_layoutVideoDetailPlaylistSection, binding_layoutVideoDetailRelated,
                    binding_layoutVideoDetailSection, playerVideoPlayerGeneral,
                    playerVideoPlayerYoutube, scrollVideoDetailContainer,
                    shimmerVideoDetailPlayer, swipeContainer);
        }
        // Reached only through a break, with id holding the first missing view. getResourceName
        // gives its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
