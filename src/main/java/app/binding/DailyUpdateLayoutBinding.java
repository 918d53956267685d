/*
 * Wraps an inflated daily update layout, whose root must be a ConstraintLayout, so callers reach
 * its eleven child views through typed final fields instead of repeated ID lookups. The static
 * bind method is the only way to build an instance, since the constructor is private. It looks up
 * each required child by ID in a fixed order and calls the constructor only once every child is
 * found. If any lookup returns null, bind stops at that view and throws a NullPointerException
 * naming its resource ID. getRoot hands back the same root view that was given to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationChipView;
import id.co.obrolia.helper.custom_view.TranslationTextView;

/**
 * {@link ViewBinding} for the daily update section.
 */
public final class DailyUpdateLayoutBinding implements ViewBinding {

    /**
     * Component root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filter chip group container.
     */
    @NonNull
    public final ChipGroup chipDailyUpdateGroup;

    /**
     * Latest filter chip.
     */
    @NonNull
    public final TranslationChipView chipDailyUpdateLatest;

    /**
     * Trending filter chip.
     */
    @NonNull
    public final TranslationChipView chipDailyUpdateTrending;

    /**
     * View-more button group.
     */
    @NonNull
    public final Group groupDailyUpdateMoreButton;

    /**
     * View-more button icon.
     */
    @NonNull
    public final ShapeableImageView iconDailyUpdateMore;

    /**
     * Daily update list.
     */
    @NonNull
    public final RecyclerView listDailyUpdate;

    /**
     * Loading shimmer.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerDailyUpdate;

    /**
     * Failure text.
     */
    @NonNull
    public final TextView textDailyUpdateFailed;

    /**
     * View-more button label.
     */
    @NonNull
    public final TranslationTextView textDailyUpdateMore;

    /**
     * Section title.
     */
    @NonNull
    public final TranslationTextView textDailyUpdateTitle;

    /**
     * View-more button background.
     */
    @NonNull
    public final View viewDailyUpdateMoreButton;

    /**
     * Creates one daily update binding wrapper.
     *
     * @param rootView This component root view.
     * @param chipDailyUpdateGroup This chip group.
     * @param chipDailyUpdateLatest This latest chip.
     * @param chipDailyUpdateTrending This trending chip.
     * @param groupDailyUpdateMoreButton This more-button group.
     * @param iconDailyUpdateMore This more-button icon.
     * @param listDailyUpdate This daily update list.
     * @param shimmerDailyUpdate This loading shimmer.
     * @param textDailyUpdateFailed This failure text.
     * @param textDailyUpdateMore This more-button label.
     * @param textDailyUpdateTitle This title.
     * @param viewDailyUpdateMoreButton This more-button background.
     */
    private DailyUpdateLayoutBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ChipGroup chipDailyUpdateGroup,
            @NonNull final TranslationChipView chipDailyUpdateLatest,
            @NonNull final TranslationChipView chipDailyUpdateTrending,
            @NonNull final Group groupDailyUpdateMoreButton,
            @NonNull final ShapeableImageView iconDailyUpdateMore,
            @NonNull final RecyclerView listDailyUpdate,
            @NonNull final ShimmerFrameLayout shimmerDailyUpdate,
            @NonNull final TextView textDailyUpdateFailed,
            @NonNull final TranslationTextView textDailyUpdateMore,
            @NonNull final TranslationTextView textDailyUpdateTitle,
            @NonNull final View viewDailyUpdateMoreButton
    ) {
        // Stores the root as passed; getRoot returns this same instance, so the binding and the
        // caller share one view hierarchy rather than a copy.
        this.rootView = rootView;
        // Each child reference is assigned once here and never reassigned, since every field is
        // final; callers can change the views' state but not which views the binding points at.
        this.chipDailyUpdateGroup = chipDailyUpdateGroup;
        this.chipDailyUpdateLatest = chipDailyUpdateLatest;
        this.chipDailyUpdateTrending = chipDailyUpdateTrending;
        this.groupDailyUpdateMoreButton = groupDailyUpdateMoreButton;
        this.iconDailyUpdateMore = iconDailyUpdateMore;
        this.listDailyUpdate = listDailyUpdate;
        this.shimmerDailyUpdate = shimmerDailyUpdate;
        this.textDailyUpdateFailed = textDailyUpdateFailed;
        this.textDailyUpdateMore = textDailyUpdateMore;
        this.textDailyUpdateTitle = textDailyUpdateTitle;
        this.viewDailyUpdateMoreButton = viewDailyUpdateMoreButton;
    }

    /**
     * Binds one daily update root view.
     *
     * @param rootView This inflated root view.
     *
     * @return One daily update binding wrapper.
     */
    @NonNull
    public static DailyUpdateLayoutBinding bind(@NonNull final View rootView) {
        // Tracks the ID of the view being looked up, for the error message.
        int id = R.id.chipDailyUpdateGroup;
        // findChildViewById searches the children of rootView, not rootView itself, and returns
        // null when no child carries the ID; the generic result is cast to ChipGroup on
        // assignment, so a view of another type with this ID fails with ClassCastException instead
        // of returning null.
        final ChipGroup chipDailyUpdateGroup = ViewBindings.findChildViewById(
                rootView, R.id.chipDailyUpdateGroup
        );
        // Each found view opens the next nested block; a null at any level skips every inner block
        // and falls through to the throw at the end, with id still set to the view that was
        // missing.
        if (chipDailyUpdateGroup != null) {
            // id is moved forward before each lookup so that, on failure, it names the lookup that
            // just returned null rather than an earlier one that succeeded.
            id = R.id.chipDailyUpdateLatest;
            final TranslationChipView chipDailyUpdateLatest = ViewBindings.findChildViewById(
                    rootView, R.id.chipDailyUpdateLatest
            );
            if (chipDailyUpdateLatest != null) {
                // Worked case: if the latest chip is found but the trending chip is not, id
                // becomes chipDailyUpdateTrending here, the check below fails, and the exception
                // message names chipDailyUpdateTrending.
                id = R.id.chipDailyUpdateTrending;
                final TranslationChipView chipDailyUpdateTrending = ViewBindings.findChildViewById(
                        rootView, R.id.chipDailyUpdateTrending
                );
                if (chipDailyUpdateTrending != null) {
                    // The more-button Group is looked up the same way as the plain views, and only
                    // its own presence is checked here.
                    id = R.id.groupDailyUpdateMoreButton;
                    final Group groupDailyUpdateMoreButton = ViewBindings.findChildViewById(
                            rootView, R.id.groupDailyUpdateMoreButton
                    );
                    if (groupDailyUpdateMoreButton != null) {
                        id = R.id.iconDailyUpdateMore;
                        final ShapeableImageView iconDailyUpdateMore = ViewBindings.findChildViewById(
                                rootView, R.id.iconDailyUpdateMore
                        );
                        if (iconDailyUpdateMore != null) {
                            // Lookups keep a fixed order and only the first missing view is
                            // reported, so a layout lacking both the list and the title reports
                            // only the list.
                            id = R.id.listDailyUpdate;
                            final RecyclerView listDailyUpdate = ViewBindings.findChildViewById(
                                    rootView, R.id.listDailyUpdate
                            );
                            if (listDailyUpdate != null) {
                                id = R.id.shimmerDailyUpdate;
                                final ShimmerFrameLayout shimmerDailyUpdate = ViewBindings.findChildViewById(
                                        rootView, R.id.shimmerDailyUpdate
                                );
                                if (shimmerDailyUpdate != null) {
                                    // The failure text must exist even if it is hidden while the
                                    // section runs; findViewById-style lookups match views
                                    // regardless of visibility, so only the ID matters.
                                    id = R.id.textDailyUpdateFailed;
                                    final TextView textDailyUpdateFailed = ViewBindings.findChildViewById(
                                            rootView, R.id.textDailyUpdateFailed
                                    );
                                    if (textDailyUpdateFailed != null) {
                                        id = R.id.textDailyUpdateMore;
                                        final TranslationTextView textDailyUpdateMore = ViewBindings.findChildViewById(
                                                rootView, R.id.textDailyUpdateMore
                                        );
                                        if (textDailyUpdateMore != null) {
                                            id = R.id.textDailyUpdateTitle;
                                            final TranslationTextView textDailyUpdateTitle = ViewBindings.findChildViewById(
                                                    rootView, R.id.textDailyUpdateTitle
                                            );
                                            if (textDailyUpdateTitle != null) {
                                                // Last lookup; reaching the return below means all
                                                // eleven children were found.
                                                id = R.id.viewDailyUpdateMoreButton;
                                                final View viewDailyUpdateMoreButton = ViewBindings.findChildViewById(
                                                        rootView, R.id.viewDailyUpdateMoreButton
                                                );
                                                if (viewDailyUpdateMoreButton != null) {
                                                    // The root is cast to ConstraintLayout only after
                                                    // every child lookup succeeds, so a root of another
                                                    // type passes the checks and then fails here with
                                                    // ClassCastException.
                                                    return new DailyUpdateLayoutBinding(
                                                            (ConstraintLayout) rootView,
                                                            chipDailyUpdateGroup,
                                                            chipDailyUpdateLatest,
                                                            chipDailyUpdateTrending,
                                                            groupDailyUpdateMoreButton,
                                                            iconDailyUpdateMore,
                                                            listDailyUpdate,
                                                            shimmerDailyUpdate,
                                                            textDailyUpdateFailed,
                                                            textDailyUpdateMore,
                                                            textDailyUpdateTitle,
                                                            viewDailyUpdateMoreButton
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the numeric id into a
        // readable resource name for the message instead of a bare integer.
        final String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends bind with an exception rather than a partly filled binding, so every
        // @NonNull field of a returned binding holds a view.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Gets this component root view.
     *
     * @return This component root view.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root passed to bind, already cast to ConstraintLayout.
        return this.rootView;
    }
}
