/*
 * Looks up a prize row's text field and delete button by id and assigns them to the view holder.
 * It attaches no listeners, so unbind only has to null the two fields.
 */
package id.co.obrolia.page.esport.tournament_create.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class CreateTournamentPrizeViewHolder_ViewBinding implements Unbinder {
  private CreateTournamentPrizeViewHolder target;

  @UiThread
  public CreateTournamentPrizeViewHolder_ViewBinding(CreateTournamentPrizeViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing from the row layout or the view has a different type, naming
    // the field in the error.
    target.prizeField = Utils.findRequiredViewAsType(source, R.id.field_prizes, "field 'prizeField'", EditText.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'deleteBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    CreateTournamentPrizeViewHolder target = this.target;
    // A second unbind fails here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prizeField = null;
    target.deleteBtn = null;
  }
}
