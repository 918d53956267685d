/*
 * Binds a view tree whose ConstraintLayout root holds three TranslationChipView chips, a ChipGroup
 * and a HorizontalScrollView, plus a title label, a RecyclerView, a shimmer layout and a failure
 * TextView. bind is the only way to construct the holder: it resolves all nine children in one
 * nested chain and passes them to the private constructor. Every public field therefore refers to
 * a view that was present at bind time. The fields are final, so a binding never switches to
 * another view, and a new tree needs a new bind call.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationChipView;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class TournamentListBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TranslationChipView chipCompleted;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final TranslationChipView chipOngoing;

    @NonNull
    public final TranslationChipView chipUpcoming;

    @NonNull
    public final TranslationTextView labelSectionTitle;

    @NonNull
    public final RecyclerView tournamentList;

    @NonNull
    public final HorizontalScrollView scrollChips;

    @NonNull
    public final ShimmerFrameLayout shimmerList;

    @NonNull
    public final TextView failureText;

    private TournamentListBinding(@NonNull ConstraintLayout root,
            @NonNull TranslationChipView chipCompleted, @NonNull ChipGroup chipGroup,
            @NonNull TranslationChipView chipOngoing, @NonNull TranslationChipView chipUpcoming,
            @NonNull TranslationTextView labelSectionTitle, @NonNull RecyclerView tournamentList,
            @NonNull HorizontalScrollView scrollChips, @NonNull ShimmerFrameLayout shimmerList,
            @NonNull TextView failureText) {
        this.root = root;
        this.chipCompleted = chipCompleted;
        this.chipGroup = chipGroup;
        this.chipOngoing = chipOngoing;
        this.chipUpcoming = chipUpcoming;
        this.labelSectionTitle = labelSectionTitle;
        this.tournamentList = tournamentList;
        this.scrollChips = scrollChips;
        this.shimmerList = shimmerList;
        this.failureText = failureText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TournamentListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go in a fixed order: completed chip, group, ongoing and upcoming chips, section
        // title, list, scroll view, shimmer, failure text. The first null result skips all later
        // lookups, and because id was set just before that lookup, the exception names exactly
        // that view. For example, a layout that has the five views before listTournament but lacks
        // listTournament reports listTournament, even if the scroll view and later views are also
        // missing.
        missingId: {
            id = R.id.chipTournamentListCompleted;
            // A lookup result of the wrong class throws ClassCastException at this assignment,
            // because the generic return value is cast to the declared type.
            TranslationChipView chipCompleted = ViewBindings.findChildViewById(rootView, id);
            if (chipCompleted != null) {
                id = R.id.chipTournamentListGroup;
                ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
                if (chipGroup != null) {
                    id = R.id.chipTournamentListOngoing;
                    TranslationChipView chipOngoing = ViewBindings.findChildViewById(rootView, id);
                    if (chipOngoing != null) {
                        id = R.id.chipTournamentListUpcoming;
                        TranslationChipView chipUpcoming = ViewBindings.findChildViewById(rootView, id);
                        if (chipUpcoming != null) {
                            id = R.id.labelTournamentListSectionTitle;
                            TranslationTextView labelSectionTitle = ViewBindings.findChildViewById(rootView, id);
                            if (labelSectionTitle != null) {
                                id = R.id.listTournament;
                                RecyclerView tournamentList = ViewBindings.findChildViewById(rootView, id);
                                if (tournamentList != null) {
                                    id = R.id.scrollTournamentListChip;
                                    HorizontalScrollView scrollChips = ViewBindings.findChildViewById(rootView, id);
                                    if (scrollChips != null) {
                                        id = R.id.shimmerTournamentList;
                                        ShimmerFrameLayout shimmerList = ViewBindings.findChildViewById(rootView, id);
                                        if (shimmerList != null) {
                                            id = R.id.textTournamentListFailure;
                                            TextView failureText = ViewBindings.findChildViewById(rootView, id);
                                            if (failureText != null) {
                                                // Reached only when all nine lookups succeeded. The
                                                // root cast fails with ClassCastException if the
                                                // layout root is not a ConstraintLayout.
                                                return new TournamentListBinding((ConstraintLayout) rootView,
                                                        chipCompleted, chipGroup, chipOngoing, chipUpcoming,
                                                        labelSectionTitle, tournamentList, scrollChips,
                                                        shimmerList, failureText);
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
        // getResourceName turns the integer ID into a readable name of the form package:id/entry,
        // and throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
