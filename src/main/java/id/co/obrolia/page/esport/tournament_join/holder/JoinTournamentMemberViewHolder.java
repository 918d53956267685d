package id.co.obrolia.page.esport.tournament_join.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;

import id.co.obrolia.base.BaseViewHolder;
import id.co.obrolia.helper.custom_view.TranslationTextView;

/**
 * Holds one member entry of the team form. The fields are public so code outside the holder fills
 * and reads them. Each field is assigned by JoinTournamentMemberViewHolder_ViewBinding, so a new
 * field here needs a matching lookup there.
 */
public class JoinTournamentMemberViewHolder extends BaseViewHolder {
  @BindView public EditText nameField;
  @BindView public EditText emailField;
  @BindView public EditText phoneField;
  @BindView public EditText ignField;
  @BindView public EditText districtField;
  @BindView public EditText usernameField;
  @BindView public EditText gameIdField;
  @BindView public TextInputLayout districtInputLayout;
  @BindView public TextInputLayout emailInputLayout;
  @BindView public TextInputLayout usernameInputLayout;

  @BindView public TextView teamText;
  @BindView public TextView indexTeamText;
  @BindView public TextView substituteTitleText;

  @BindView public ImageButton editPersonalIdentityButton;
  @BindView public ImageView personalIdentityImage;
  @BindView public View personalIdentityView;
  @BindView public ImageView imageUsernameFound;

  @BindView public TranslationTextView checkUsernameButton;

  public JoinTournamentMemberViewHolder(@NonNull View itemView) {
    super(itemView);
  }
}
