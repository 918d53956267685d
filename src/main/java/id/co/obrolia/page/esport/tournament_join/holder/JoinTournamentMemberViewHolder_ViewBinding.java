/*
 * Fills the public view fields of a JoinTournamentMemberViewHolder from its item view and clears
 * them again on unbind. It implements Unbinder directly rather than extending a base binding, so
 * there is no super call in either direction. It attaches no listeners, so unbind only has fields
 * to reset. Lookups run in the order written; the first id missing from source, or a view of the
 * wrong type, throws and leaves the later fields unset.
 */
package id.co.obrolia.page.esport.tournament_join.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

import butterknife.internal.Utils;

public class JoinTournamentMemberViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private JoinTournamentMemberViewHolder memberViewHolder;

  @UiThread
  public JoinTournamentMemberViewHolder_ViewBinding(JoinTournamentMemberViewHolder target,
      View source) {
    memberViewHolder = target;

    // Every field is required: source must contain each of these eighteen ids, and the quoted text
    // names the field in the thrown message.
    target.teamText = Utils.findRequiredViewAsType(source, R.id.text_team, "field 'teamText'", TextView.class);
    target.indexTeamText = Utils.findRequiredViewAsType(source, R.id.text_index_team, "field 'indexTeamText'", TextView.class);
    target.nameField = Utils.findRequiredViewAsType(source, R.id.field_name, "field 'nameField'", EditText.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.field_email, "field 'emailField'", EditText.class);
    target.phoneField = Utils.findRequiredViewAsType(source, R.id.field_phone, "field 'phoneField'", EditText.class);
    target.ignField = Utils.findRequiredViewAsType(source, R.id.field_ign, "field 'ignField'", EditText.class);
    target.districtField = Utils.findRequiredViewAsType(source, R.id.field_district, "field 'districtField'", EditText.class);
    target.districtInputLayout = Utils.findRequiredViewAsType(source, R.id.input_team_district, "field 'districtInputLayout'", TextInputLayout.class);
    target.gameIdField = Utils.findRequiredViewAsType(source, R.id.field_game_id, "field 'gameIdField'", EditText.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.input_team_email, "field 'emailInputLayout'", TextInputLayout.class);
    target.substituteTitleText = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'substituteTitleText'", TextView.class);
    target.personalIdentityImage = Utils.findRequiredViewAsType(source, R.id.image_personal_identity, "field 'personalIdentityImage'", ImageView.class);
    target.editPersonalIdentityButton = Utils.findRequiredViewAsType(source, R.id.button_edit_personal_identity, "field 'editPersonalIdentityButton'", ImageButton.class);
    // Only this view is taken as a plain View, so no cast check is made for it.
    target.personalIdentityView = Utils.findRequiredView(source, R.id.view_personal_identity, "field 'personalIdentityView'");
    target.imageUsernameFound = Utils.findRequiredViewAsType(source, R.id.image_username_found, "field 'imageUsernameFound'", ImageView.class);
    target.usernameField = Utils.findRequiredViewAsType(source, R.id.field_username, "field 'usernameField'", EditText.class);
    target.usernameInputLayout = Utils.findRequiredViewAsType(source, R.id.input_team_username, "field 'usernameInputLayout'", TextInputLayout.class);
    target.checkUsernameButton = Utils.findRequiredViewAsType(source, R.id.button_check_username, "field 'checkUsernameButton'", TranslationTextView.class);
  }

  @Override
  public void unbind() {
    // Reading the holder into a local and clearing the member first means a second unbind throws
    // IllegalStateException rather than running again.
    JoinTournamentMemberViewHolder target = this.memberViewHolder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.memberViewHolder = null;

    // Nulling each field drops the holder's references to this item's views; the same eighteen
    // fields set in the constructor are reset here.
    target.teamText = null;
    target.indexTeamText = null;
    target.nameField = null;
    target.emailField = null;
    target.phoneField = null;
    target.ignField = null;
    target.districtField = null;
    target.districtInputLayout = null;
    target.gameIdField = null;
    target.emailInputLayout = null;
    target.substituteTitleText = null;
    target.personalIdentityImage = null;
    target.editPersonalIdentityButton = null;
    target.personalIdentityView = null;
    target.imageUsernameFound = null;
    target.usernameField = null;
    target.usernameInputLayout = null;
    target.checkUsernameButton = null;
  }
}
