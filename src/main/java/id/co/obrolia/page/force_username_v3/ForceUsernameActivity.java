package id.co.obrolia.page.force_username_v3;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;

import app.profile.edit.ProfileEditPresenter;
import app.profile.edit.ProfileEditView;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.data.remote.response.profile.ProfileRequest;
import id.co.obrolia.model.preferred_post_game.PreferredPostGameListData;
import id.co.obrolia.page.personalized_game_v3.PersonalizationActivity;
import id.co.obrolia.page.profile.general.activity.ProfileEditActivity;

/**
 * The username page that a new account goes through after registration: the name is checked with
 * the server (ProfileEditPresenter.checkUsername), a free one is saved to the profile, and sign-up
 * goes on to the personalization page.
 */
public class ForceUsernameActivity extends BaseActivity implements ProfileEditView {

    private final ProfileEditPresenter presenter = new ProfileEditPresenter();

    private TextInputLayout usernameLayout;
    private EditText usernameField;
    private String username;

    @Override
    public int getContentViewResource() {
        return R.layout.activity_force_username;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitleAppBarText(R.string.title_force_username);
        presenter.doAttachView(this);
        usernameLayout = findViewById(R.id.tilForceUsername);
        usernameField = findViewById(R.id.fieldForceUsername);
        findViewById(R.id.buttonForceUsernameSave).setOnClickListener(v -> checkUsername());
    }

    @Override
    protected void onDestroy() {
        presenter.doDetachView();
        super.onDestroy();
    }

    private void checkUsername() {
        username = usernameField.getText().toString().trim();
        // The profile editor's rule: fewer than six characters is too short.
        if (username.length() < ProfileEditActivity.NUMBER_6) {
            usernameLayout.setError(getString(R.string.register_message_username_more_than_five));
        } else {
            usernameLayout.setError(null);
            presenter.checkUsername(username);
        }
    }

    /** status is true when the name is taken; a free name is saved. */
    @Override
    public void showUsernameAvailability(boolean status) {
        if (status) {
            usernameLayout.setError(getString(R.string.register_message_username_taken));
        } else {
            ProfileRequest request = new ProfileRequest();
            request.setUserName(username);
            presenter.saveProfile(request, null, null);
        }
    }

    @Override
    public void showUsernameError(@NonNull String message) {
        usernameLayout.setError(message);
    }

    @Override
    public void onProfileSaved() {
        startActivity(new Intent(this, PersonalizationActivity.class));
        finish();
    }

    @Override
    public void showSaveError(@NonNull String message) {
        onFailure(message);
    }

    @Override
    public void showUploadedImage(@NonNull File uploadedImage) {
    }

    @Override
    public void showPreferredPostGames(@NonNull PreferredPostGameListData result) {
    }
}
