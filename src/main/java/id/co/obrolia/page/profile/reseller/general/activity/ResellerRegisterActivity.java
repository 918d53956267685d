/*
 * A reseller registration form, prefilled from the stored session. A submit tap validates the
 * username and full name, then sends a profile update through the presenter with the session's
 * access token. When the profile update returns, the activity saves the new profile to the session
 * and only then asks the presenter to register the reseller. On success it shows a toast, returns
 * RESULT_OK and closes. The country is not typed in: it comes back from SelectCountryActivity
 * under request code 118.
 */
package id.co.obrolia.page.profile.reseller.general.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.Auth0Preference;
import app.preference.AppPreference;

import registration.ResellerRegisterPresenter;
import registration.ResellerRegisterView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.profile.ProfileRequest;
import id.co.obrolia.data.remote.response.profile.ProfileResponse;
import id.co.obrolia.data.remote.response.reseller.register.ResellerRegistrationResponse;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.FieldValidator;
import id.co.obrolia.page.profile.general.activity.SelectCountryActivity;

import org.apache.commons.lang3.StringUtils;

import app.common.toast.ToastHelper;

public class ResellerRegisterActivity extends BaseActivity implements ResellerRegisterView {
  @BindView(R.id.field_username) EditText usernameField;
  @BindView(R.id.field_full_name) EditText fullNameField;
  @BindView(R.id.field_country) EditText countryField;
  @BindView(R.id.field_city) EditText cityField;
  @BindView(R.id.field_postal_code) EditText postalCodeField;
  @BindView(R.id.button_submit_application) Button submitApplicationButton;
  private Auth0Preference userSession = AppApplication.getAppComponent().getAuth0Preference();
  private ResellerRegisterPresenter presenter;
  private AppPreference preferences = AppApplication.getAppComponent().getAppPreference();

  /**
   * Lazily creates the single presenter that both the profile update and the registration calls
   * share.
   */
  private void ensurePresenter() {
    if (presenter == null) presenter = new ResellerRegisterPresenter(this);
  }

  /**
   * Despite its name, this starts reseller registration. It is called only from onProfileUpdated,
   * so registration always follows a successful profile update.
   */
  private void fetchProfile() {
    ensurePresenter();
    presenter.registerReseller();
  }

  private void submitRegistration(ProfileRequest request) {
    ensurePresenter();
    // The access token is read from the session at submit time, not cached.
    presenter.updateProfile(userSession.getAccessToken(), request);
  }

  private void initView() {
    changeTitleAppBarText(R.string.reseller_label_registration);
    showNavigationBackButton();

    usernameField.setText(userSession.getUsername());
    fullNameField.setText(userSession.getFullName());
    countryField.setText(userSession.getCountry());
    cityField.setText(userSession.getCity());
    postalCodeField.setText(userSession.getPostalCode());
  }

  @Override public void onRegistrationError(String message) {
    // isNotEmpty treats null and "" alike, so either case falls back to the translated "try again
    // later" text.
    if (StringUtils.isNotEmpty(message)) {
      ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, message, 0);
    } else {
      ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), 0);
    }
  }

  @Override public void onRegistrationSuccess(ResellerRegistrationResponse response) {
    ToastHelper.INSTANCE.showToast(
            this, ToastType.SUCCESS, ContentHelper.getTranslation("reseller_message_success_register_reseller"), 0);
    setResult(RESULT_OK);
    finish();
  }

  /**
   * Submit handler, wired to the submit button by the view binding.
   */
  @OnClick public void initListener() {
    final String username = usernameField.getText().toString();
    final String fullName = fullNameField.getText().toString();
    // Empty country, city or postal code fields are sent as empty strings. These three fields are
    // never validated.
    final String country = countryField.getText().length() == 0 ? "" : countryField.getText().toString();
    final String city = cityField.getText().length() == 0 ? "" : cityField.getText().toString();
    final String postalCode = postalCodeField.getText().length() == 0 ? "" : postalCodeField.getText().toString();

    // The checks short-circuit, so the first failure stops both the rest and the request. For
    // example, "jo hn" fails the whitespace check, and "john" passes it but fails the 5-character
    // minimum; neither sends anything.
    if (FieldValidator.validateNoWhitespace(this, R.string.field_label_username, username)
        && FieldValidator.validateMinLengthByResId(this, R.string.field_label_username, username, 5)
        && FieldValidator.validateMinLengthByResId(this, R.string.field_label_full_name, fullName, 3)) {
      final ProfileRequest request = new ProfileRequest();
      request.setUserName(username);
      request.setPostalCode(postalCode);
      request.setFullName(fullName);
      request.setCity(city);
      request.setCountry(country);
      submitRegistration(request);
    }
  }

  @Override public void onProfileUpdated(ProfileResponse response) {
    // The updated profile is saved to the session before registration starts, so the session
    // already holds the new data when registration runs.
    userSession.saveProfile(new id.co.obrolia.model.profile.GetProfileData().mapFromResponse(response, false, null, null));
    fetchProfile();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // If the picker is cancelled or returns no data, the country field keeps its current text.
    if (resultCode == RESULT_OK && data != null) {
      // 118 must match the request code used in doSelectCountry.
      if (requestCode == 118) {
        countryField.setText(data.getStringExtra("id.co.obrolia.extra_country"));
      }
    }
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  @Override public int getContentViewResource() {
    return R.layout.activity_reseller_register;
  }

  @OnClick public void doSelectCountry() {
    startActivityForResult(new Intent(this, SelectCountryActivity.class), 118);
  }
}
