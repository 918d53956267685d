/*
 * Holds the prize text field and delete button for one prize row in a list; the fields are filled
 * by its binding class when the holder is created.
 */
package id.co.obrolia.page.esport.tournament_create.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class CreateTournamentPrizeViewHolder extends BaseViewHolder {
  /**
   * Both fields are public so outside code can read the row's prize text and attach a delete
   * handler to the button.
   */
  @BindView(R.id.field_prizes) public EditText prizeField;
  @BindView(R.id.btn_delete) public ImageButton deleteBtn;
  public CreateTournamentPrizeViewHolder(@NonNull View view) {
    super(view);
  }
}
