/*
 * Wraps an inflated tournament sponsor layout with a ConstraintLayout root, exposing three
 * buttons, a sponsor list and a nested divider binding as final fields. The private constructor is
 * reached only through bind, which looks up each child by ID in turn and throws
 * NullPointerException with the resource name at the first one missing. The divider differs from
 * the rest: its view is found and checked like the others, then handed to DividerBinding.bind, and
 * callers reach it through that binding rather than as a View.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;

/**
 * {@link ViewBinding} for the tournament sponsor section.
 */
public final class TournamentSponsorBinding implements ViewBinding {

    /**
     * Component root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Add-sponsor button.
     */
    @NonNull
    public final TranslationMaterialButton btnAddSponsor;

    /**
     * Delete button.
     */
    @NonNull
    public final TranslationMaterialButton btnTournamentSponsorDelete;

    /**
     * Save button.
     */
    @NonNull
    public final TranslationMaterialButton btnTournamentSponsorSave;

    /**
     * Layout divider.
     */
    @NonNull
    public final DividerBinding divider;

    /**
     * Sponsor list.
     */
    @NonNull
    public final RecyclerView rvTournamentSponsor;

    /**
     * Creates a component binding.
     *
     * @param rootView Component root view.
     * @param btnAddSponsor Add-sponsor button.
     * @param btnTournamentSponsorDelete Delete button.
     * @param btnTournamentSponsorSave Save button.
     * @param divider Layout divider.
     * @param rvTournamentSponsor Sponsor list.
     */
    private TournamentSponsorBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final TranslationMaterialButton btnAddSponsor,
            @NonNull final TranslationMaterialButton btnTournamentSponsorDelete,
            @NonNull final TranslationMaterialButton btnTournamentSponsorSave,
            @NonNull final DividerBinding divider,
            @NonNull final RecyclerView rvTournamentSponsor
    ) {
        // All fields are final and set only here, so a binding always refers to the views found by
        // a single bind call.
        this.rootView = rootView;
        this.btnAddSponsor = btnAddSponsor;
        this.btnTournamentSponsorDelete = btnTournamentSponsorDelete;
        this.btnTournamentSponsorSave = btnTournamentSponsorSave;
        // Stores the nested binding produced in bind, not the raw divider view.
        this.divider = divider;
        this.rvTournamentSponsor = rvTournamentSponsor;
    }

    /**
     * Binds a component root view.
     *
     * @param rootView Inflated component root view.
     *
     * @return Component binding.
     */
    @NonNull
    public static TournamentSponsorBinding bind(@NonNull final View rootView) {
        // findChildViewById searches below rootView and returns null when no child has this ID;
        // the result is cast to TranslationMaterialButton on assignment, so a view of another type
        // with this ID throws ClassCastException.
        final TranslationMaterialButton btnAddSponsor = ViewBindings.findChildViewById(
                rootView, R.id.btn_add_sponsor
        );
        if (btnAddSponsor == null) {
            // getResourceName converts the numeric ID into its readable resource name so the
            // message identifies which view the layout lacks.
            final String missingId = rootView.getResources().getResourceName(
                    R.id.btn_add_sponsor
            );
            // Throwing here stops bind before any later lookups, so only the first missing view in
            // lookup order is reported.
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        final TranslationMaterialButton btnTournamentSponsorDelete = ViewBindings.findChildViewById(
                rootView, R.id.btn_tournament_sponsor_delete
        );
        if (btnTournamentSponsorDelete == null) {
            final String missingId = rootView.getResources().getResourceName(
                    R.id.btn_tournament_sponsor_delete
            );
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        final TranslationMaterialButton btnTournamentSponsorSave = ViewBindings.findChildViewById(
                rootView, R.id.btn_tournament_sponsor_save
        );
        if (btnTournamentSponsorSave == null) {
            final String missingId = rootView.getResources().getResourceName(
                    R.id.btn_tournament_sponsor_save
            );
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // The divider is found as a plain View because what it must be is left to
        // DividerBinding.bind below.
        final View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        // The null check comes before DividerBinding.bind so that call never receives null; a
        // missing divider is reported with the same message form as the other views.
        if (divider == null) {
            final String missingId = rootView.getResources().getResourceName(
                    R.id.divider
            );
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // Any exception thrown by DividerBinding.bind propagates out of this method, so no
        // TournamentSponsorBinding is built in that case.
        final DividerBinding dividerBinding = DividerBinding.bind(divider);

        final RecyclerView rvTournamentSponsor = ViewBindings.findChildViewById(
                rootView, R.id.rv_tournament_sponsor
        );
        // Last check; reaching the return means all five children were found.
        if (rvTournamentSponsor == null) {
            final String missingId = rootView.getResources().getResourceName(
                    R.id.rv_tournament_sponsor
            );
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // The root is cast to ConstraintLayout only after every lookup succeeded, so a root of
        // another type fails here with ClassCastException.
        return new TournamentSponsorBinding(
                (ConstraintLayout) rootView,
                btnAddSponsor,
                btnTournamentSponsorDelete,
                btnTournamentSponsorSave,
                dividerBinding,
                rvTournamentSponsor
        );
    }

    /**
     * `{@inheritDoc}`
     *
     * @return `{@inheritDoc}`
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root given to bind.
        return this.rootView;
    }
}
