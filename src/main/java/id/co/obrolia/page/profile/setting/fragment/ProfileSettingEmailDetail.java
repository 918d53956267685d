/*
 * Lists the account's email addresses. onViewCreated sets up the adapter and the list, then
 * loadEmails has the ProfilePresenter fetch the profile with the stored access token.
 * onProfileLoaded turns each email identifier into a row model and replaces the adapter's
 * contents. The fragment is the adapter's listener, so row events reach the
 * ProfileSettingDialogView set through setListener; onDestroy clears the presenter's disposables.
 */
package id.co.obrolia.page.profile.setting.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import profile.setting.adapter.ProfileSettingEmailAdapter;

import app.preference.Auth0Preference;

import profile.setting.view.EmailSettingView;
import profile.setting.view.ProfileSettingDialogView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.profile.IdentifierV2Response;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.profile.setting.model.ProfileSettingEmailModel;

import java.util.ArrayList;
import java.util.List;

import auth.presenter.ProfilePresenter;
import auth.presenter.ProfileView;

import org.apache.commons.lang3.StringUtils;

public class ProfileSettingEmailDetail extends BaseFragment implements ProfileView, EmailSettingView {

    @BindView(R.id.list_email) RecyclerView emailList;

    /**
     * Read from the application component when the fragment is constructed; it supplies the access
     * token for the fetch.
     */
    private Auth0Preference session = AppApplication.getAppComponent().getAuth0Preference();

    private ProfileSettingEmailAdapter adapter;
    private ProfileSettingDialogView listener;
    private ProfilePresenter presenter;

    private void loadEmails() {
        initPresenter();
        // The presenter is created lazily, so calling loadEmails again reuses the same one.
        presenter.fetchProfile("*,identifiers/*,application/*", session.getAccessToken());
    }

    private void initPresenter() {
        if (presenter == null) presenter = new ProfilePresenter(this);
    }

    private void initView() {
        adapter = new ProfileSettingEmailAdapter();
        adapter.setListener(this);
        emailList.setAdapter(adapter);
        emailList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(getContext(), false));
    }

    @Override
    public void showEmailSettings(ProfileSettingEmailModel model) {
        // Forwards the row's email to listener.showNameError; does nothing when no listener is
        // set.
        if (listener != null) listener.showNameError(model.getEmail());
    }

    @Override
    public void onProfileLoaded(ProfileCiamResponse profileResponse) {
        List<ProfileSettingEmailModel> list = new ArrayList<>();
        for (IdentifierV2Response identifier : profileResponse.getIdentifiers()) {
            // Only identifiers whose type equals "email" become rows. Given one email and one
            // phone identifier, only the email is listed, marked as an email row and not as a
            // verification header.
            if (StringUtils.equals(identifier.getIdenType(), "email")) {
                // email
                ProfileSettingEmailModel emailModel = new ProfileSettingEmailModel();
                emailModel.setEmail(identifier.getIdentifierId());
                emailModel.setVerificationHeader(false);
                emailModel.setEmailHeader(true);
                list.add(emailModel);
            }
        }

        // Clearing first makes each load replace the rows rather than add duplicates.
        adapter.clear();
        adapter.addAll(list);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) presenter.clearDisposables();
        super.onDestroy();
    }

    public ProfileSettingEmailDetail setListener(ProfileSettingDialogView listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getContentViewResource() { return R.layout.fragment_profile_setting_email; }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        loadEmails();
    }
}
