/*
 * Wraps the adapter_item_v3_video_landing_by_playlist layout: a MaterialCardView, two ImageViews
 * and two TextViews under a ConstraintLayout root. inflate produces the item root and optionally
 * adds it to parent, then bind resolves the five children by ID and stores them in final fields
 * through the private constructor. A missing child stops binding with a NullPointerException
 * naming it, so no binding object is returned with an unresolved view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.co.obrolia.R;

public final class VideoLandingPlaylistItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cvVideoPlaylist;

    @NonNull
    public final ImageView ivBannerPlaylist;

    @NonNull
    public final ImageView ivGradientBannerPlaylist;

    @NonNull
    public final TextView tvPlaylistName;

    @NonNull
    public final TextView tvPlaylistVideoCount;

    private VideoLandingPlaylistItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cvVideoPlaylist, @NonNull ImageView ivBannerPlaylist,
            @NonNull ImageView ivGradientBannerPlaylist, @NonNull TextView tvPlaylistName,
            @NonNull TextView tvPlaylistVideoCount) {
        this.rootView = rootView;
        this.cvVideoPlaylist = cvVideoPlaylist;
        this.ivBannerPlaylist = ivBannerPlaylist;
        this.ivGradientBannerPlaylist = ivGradientBannerPlaylist;
        this.tvPlaylistName = tvPlaylistName;
        this.tvPlaylistVideoCount = tvPlaylistVideoCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoLandingPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that the inflater returns the item root, not parent.
        // Attaching is done afterwards by addView, which leaves the same root for bind.
        View root = inflater.inflate(R.layout.adapter_item_v3_video_landing_by_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoLandingPlaylistItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order card, banner image, gradient image, name, count. A failed check
        // falls out of the labeled block with id still holding that lookup's ID. For instance, a
        // layout without tvPlaylistName yields a message ending in id/tvPlaylistName, and
        // tvPlaylistVideoCount is never checked.
        missingId: {
            id = R.id.cvVideoPlaylist;
            MaterialCardView cvVideoPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (cvVideoPlaylist != null) {
                id = R.id.ivBannerPlaylist;
                ImageView ivBannerPlaylist = ViewBindings.findChildViewById(rootView, id);
                if (ivBannerPlaylist != null) {
                    id = R.id.ivGradientBannerPlaylist;
                    ImageView ivGradientBannerPlaylist = ViewBindings.findChildViewById(rootView, id);
                    if (ivGradientBannerPlaylist != null) {
                        id = R.id.tvPlaylistName;
                        TextView tvPlaylistName = ViewBindings.findChildViewById(rootView, id);
                        if (tvPlaylistName != null) {
                            id = R.id.tvPlaylistVideoCount;
                            TextView tvPlaylistVideoCount = ViewBindings.findChildViewById(rootView, id);
                            if (tvPlaylistVideoCount != null) {
                                // Every child was found when control reaches here. A root that is
                                // not a ConstraintLayout fails the cast with ClassCastException.
                                return new VideoLandingPlaylistItemBinding((ConstraintLayout) rootView, cvVideoPlaylist,
                                        ivBannerPlaylist, ivGradientBannerPlaylist, tvPlaylistName,
                                        tvPlaylistVideoCount);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The layout mismatch is reported as a NullPointerException, so calling code that wants to
        // catch it must handle that type. The message carries the resolved resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
