/*
 * Binds one row of the tournament prize list, exposing the rank field and the prize field, both
 * translation-aware edit texts. inflate builds the row and bind checks that both fields exist
 * before returning an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationEditText;

public final class ListItemTournamentCreatePrizesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationEditText editPrize;

  @NonNull
  public final TranslationEditText editRank;

  private ListItemTournamentCreatePrizesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationEditText editPrize, @NonNull TranslationEditText editRank) {
    this.rootView = rootView;
    this.editPrize = editPrize;
    this.editRank = editRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTournamentCreatePrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the row root is returned. When parent is non-null it
    // still supplies layout params. attachToParent then decides whether the row is added by hand.
    View root = inflater.inflate(R.layout.list_item_tournament_create_prizes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTournamentCreatePrizesBinding bind(@NonNull View rootView) {
    int id;
    // Prize is checked before rank, so a row missing both fields reports edit_prize.
    missingId: {
      id = R.id.edit_prize;
      TranslationEditText editPrize = ViewBindings.findChildViewById(rootView, id);
      if (editPrize == null) {
        break missingId;
      }

      id = R.id.edit_rank;
      TranslationEditText editRank = ViewBindings.findChildViewById(rootView, id);
      if (editRank == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after both fields were found.
      return new ListItemTournamentCreatePrizesBinding((ConstraintLayout) rootView, editPrize, editRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
