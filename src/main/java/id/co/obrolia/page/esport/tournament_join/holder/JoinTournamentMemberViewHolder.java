/*
 * Holds the views of one member entry in the join-tournament member list. The fields are public,
 * and JoinTournamentMemberViewHolder_ViewBinding fills them from the item view and clears them on
 * unbind.
 */
package id.co.obrolia.page.esport.tournament_join.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import id.co.obrolia.R;

import com.google.android.material.textfield.TextInputLayout;

import id.co.obrolia.base.BaseViewHolder;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public class JoinTournamentMemberViewHolder extends BaseViewHolder {
  @BindView(R.id.field_name) public EditText nameField;
  @BindView(R.id.field_email) public EditText emailField;
  @BindView(R.id.field_phone) public EditText phoneField;
  @BindView(R.id.field_ign) public EditText ignField;
  @BindView(R.id.field_district) public EditText districtField;
  @BindView(R.id.field_username) public EditText usernameField;
  @BindView(R.id.field_game_id) public EditText gameIdField;
  /**
   * These input layouts sit next to their EditText fields, and each one is found by its own id.
   */
  @BindView(R.id.input_team_district) public TextInputLayout districtInputLayout;
  @BindView(R.id.input_team_email) public TextInputLayout emailInputLayout;
  @BindView(R.id.input_team_username) public TextInputLayout usernameInputLayout;

  @BindView(R.id.text_team) public TextView teamText;
  @BindView(R.id.text_index_team) public TextView indexTeamText;
  @BindView(R.id.textView1) public TextView substituteTitleText;

  @BindView(R.id.button_edit_personal_identity) public ImageButton editPersonalIdentityButton;
  @BindView(R.id.image_personal_identity) public ImageView personalIdentityImage;
  @BindView(R.id.view_personal_identity) public View personalIdentityView;
  @BindView(R.id.image_username_found) public ImageView imageUsernameFound;

  /**
   * The username check control is a TranslationTextView rather than a button, and no click handler
   * is bound for it in this holder.
   */
  @BindView(R.id.button_check_username) public TranslationTextView checkUsernameButton;

  /**
   * The item view is passed on to BaseViewHolder unchanged.
   */
  public JoinTournamentMemberViewHolder(@NonNull View itemView) {
    super(itemView);
  }
}
