/*
 * Binds a section that holds a RecyclerView, three buttons (add, delete and save) and a divider
 * wrapped in its own DividerBinding. Only bind exists, so the section view must already be part of
 * an inflated tree; ExpandableFieldBinding.bind calls it on its prize section. A missing child
 * here throws from this bind and also ends that enclosing bind.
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

public final class TournamentPrizeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TranslationMaterialButton btnAddPrize;

    @NonNull
    public final TranslationMaterialButton btnTournamentPrizeDelete;

    @NonNull
    public final TranslationMaterialButton btnTournamentPrizeSave;

    /**
     * The divider is exposed as its nested binding and not as a View.
     */
    @NonNull
    public final DividerBinding divider;

    @NonNull
    public final RecyclerView rvTournamentPrize;

    private TournamentPrizeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TranslationMaterialButton btnAddPrize,
            @NonNull TranslationMaterialButton btnTournamentPrizeDelete,
            @NonNull TranslationMaterialButton btnTournamentPrizeSave,
            @NonNull DividerBinding divider, @NonNull RecyclerView rvTournamentPrize) {
        this.rootView = rootView;
        this.btnAddPrize = btnAddPrize;
        this.btnTournamentPrizeDelete = btnTournamentPrizeDelete;
        this.btnTournamentPrizeSave = btnTournamentPrizeSave;
        this.divider = divider;
        this.rvTournamentPrize = rvTournamentPrize;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TournamentPrizeBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btn_add_prize;
            TranslationMaterialButton btnAddPrize = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPrize == null) {
                break missingId;
            }

            id = R.id.btn_tournament_prize_delete;
            TranslationMaterialButton btnTournamentPrizeDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnTournamentPrizeDelete == null) {
                break missingId;
            }

            id = R.id.btn_tournament_prize_save;
            TranslationMaterialButton btnTournamentPrizeSave = ViewBindings.findChildViewById(rootView, id);
            if (btnTournamentPrizeSave == null) {
                break missingId;
            }

            // The divider is found as a plain View and wrapped at once, so DividerBinding.bind
            // runs before the RecyclerView is looked up.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            DividerBinding binding_divider = DividerBinding.bind(divider);

            // The list is checked last; if only it is missing, the three buttons and the divider
            // binding are already resolved but are discarded when the exception is thrown.
            id = R.id.rv_tournament_prize;
            RecyclerView rvTournamentPrize = ViewBindings.findChildViewById(rootView, id);
            if (rvTournamentPrize == null) {
                break missingId;
            }

            // The cast requires the section root to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new TournamentPrizeBinding((ConstraintLayout) rootView, btnAddPrize,
                    btnTournamentPrizeDelete, btnTournamentPrizeSave, binding_divider,
                    rvTournamentPrize);
        }
        // ExpandableFieldBinding.bind does not catch this, so when reached through it the
        // exception passes on to its caller.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
