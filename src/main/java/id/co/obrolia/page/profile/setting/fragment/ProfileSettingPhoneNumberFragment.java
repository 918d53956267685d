/*
 * Lists the mobile numbers found in the user's profile. onViewCreated builds the adapter, then
 * asks ProfilePresenter for the profile using the stored access token. The presenter reports back
 * through onProfileLoaded, which replaces the adapter's rows. When a row is chosen, the adapter
 * calls showPhoneNumberSettings, which passes the number on to the listener. onDestroy releases
 * the presenter's disposables.
 */
package id.co.obrolia.page.profile.setting.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.profile.IdentifierV2Response;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.profile.setting.model.ProfileSettingPhoneNumberModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import auth.presenter.ProfilePresenter;
import auth.presenter.ProfileView;
import profile.setting.adapter.ProfileSettingPhoneNumberAdapter;
import profile.setting.view.PasswordSettingView;
import profile.setting.view.PhoneNumberSettingView;

public class ProfileSettingPhoneNumberFragment extends BaseFragment implements ProfileView, PhoneNumberSettingView {

  @BindView(R.id.list_phone_number)
  RecyclerView phoneNumberList;

  private ProfileSettingPhoneNumberAdapter adapter;

  private PasswordSettingView listener;

  private ProfilePresenter presenter;

  /**
   * Taken from the application component when the fragment is constructed, and used only for the
   * access token in loadProfile.
   */
  private Auth0Preference session = AppApplication.getAppComponent().getAuth0Preference();

  @Override
  protected int getContentViewResource() {
    return R.layout.fragment_profile_setting_phone_number;
  }

  /**
   * The presenter is created on first use, so repeated loads reuse one presenter and its
   * disposables.
   */
  private void loadProfile() {
    initPresenter();
    // Request the profile together with its identifiers and application data
    presenter.fetchProfile("*,identifiers/*,application/*", session.getAccessToken());
  }

  private void initPresenter() {
    if (presenter == null) {
      // The presenter gets this fragment as its ProfileView, which is how onProfileLoaded gets
      // called.
      presenter = new ProfilePresenter(this);
    }
  }

  /**
   * The adapter is given this fragment as its PhoneNumberSettingView listener, so row actions
   * reach showPhoneNumberSettings.
   */
  private void initView() {
    adapter = new ProfileSettingPhoneNumberAdapter();
    adapter.setListener(this);
    phoneNumberList.setAdapter(adapter);
    phoneNumberList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(getContext(), false));
  }

  /**
   * Builds the full row list first, then swaps it in with clear plus addAll, so a reload replaces
   * the rows instead of adding to them. A profile with no mobile identifiers empties the list.
   */
  @Override public void onProfileLoaded(ProfileCiamResponse data) {
    List<ProfileSettingPhoneNumberModel> list = new ArrayList<>();
    for(IdentifierV2Response identifier : data.getIdentifiers()) {
        // StringUtils.equals is null-safe, so an identifier with no type is skipped. For example,
        // identifiers of type email, mobile and mobile give two rows.
        if(StringUtils.equals(identifier.getIdenType(), "mobile")) {
            ProfileSettingPhoneNumberModel model = new ProfileSettingPhoneNumberModel();
            model.setPhoneNumber(identifier.getIdentifierId());
            model.setVerificationHeader(false);
            // Every row built here is marked as a phone-number header and not as a verification
            // header.
            model.setPhoneNumberHeader(true);
            list.add(model);
        }
    }
    adapter.clear();
    adapter.addAll(list);
  }

  /**
   * Forwards only the chosen number to listener.showSuccess; with no listener set, the choice is
   * ignored.
   */
  @Override public void showPhoneNumberSettings(ProfileSettingPhoneNumberModel model) {
    if (listener != null) {
      listener.showSuccess(model.getPhoneNumber());
    }
  }

  /**
   * The presenter may never have been created, hence the null check.
   */
  @Override public void onDestroy() {
    if (presenter != null) {
      presenter.clearDisposables();
    }
    super.onDestroy();
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The adapter must exist before loadProfile, because onProfileLoaded writes into it.
    initView();
    loadProfile();
  }

  public ProfileSettingPhoneNumberFragment setListener(PasswordSettingView listener) {
    this.listener = listener;
    return this;
  }
}
