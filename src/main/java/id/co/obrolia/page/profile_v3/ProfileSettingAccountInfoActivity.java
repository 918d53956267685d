package id.co.obrolia.page.profile_v3;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

import java.util.Locale;

import app.auth3.AuthV2Api;
import app.preference.Auth0Preference;
import auth.presenter.ProfilePresenter;
import auth.presenter.ProfileView;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.data.remote.response.auth0_v2.LoginResponse;
import id.co.obrolia.data.remote.response.profile.IdentifierV2Response;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.profile.setting.activity.ProfileChangePasswordActivity;
import id.co.obrolia.page.profile.setting.activity.ProfileSettingChangePinActivity;
import id.co.obrolia.page.profile.setting.activity.ProfileSettingEmail;
import id.co.obrolia.page.profile.setting.activity.ProfileSettingPhoneNumber;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Response;

/**
 * Account information: the account's email and phone number from its profile (profiles/me, fetched
 * again on each resume so that a change made on the email or phone screen shows), and the entries
 * to those screens, the password and the PIN. After a social sign-in started to link an account
 * (social type "link_socmed"), ReceiverActivityV2 brings this screen back (CLEAR_TOP; singleTop in
 * the manifest) with the provider's answer, which onNewIntent submits as the link.
 */
public class ProfileSettingAccountInfoActivity extends BaseActivity implements ProfileView {

    private final Auth0Preference session = AppApplication.getAppComponent().getAuth0Preference();
    private final AuthV2Api authApi = AppApplication.getAppComponent().getAuthV2Api();
    private final CompositeDisposable linkRequests = new CompositeDisposable();
    private ProfilePresenter presenter;

    /** The account's first email and mobile identifiers; null when it has none. */
    private String email;
    private String phoneNumber;
    private int identifierCount;
    private long userId;
    /** The auth id of a link request started from this screen; no file starts one, so it stays empty. */
    private String linkAuthId = "";

    @Override
    public int getContentViewResource() {
        return R.layout.activity_profile_setting_account_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNavigationBackButton();
        changeTitleActionBar(ContentHelper.getTranslation("title_account_information"));
        presenter = new ProfilePresenter(this);

        findViewById(R.id.viewMenuEmail).setOnClickListener(v -> startActivity(new Intent(this, ProfileSettingEmail.class)
                .putExtra("extra_add_email", email == null)
                .putExtra("extra_has_primary_email", email != null)
                .putExtra("extra_identifiersId", identifierCount)
                .putExtra("extra_user_id", userId)));
        findViewById(R.id.viewMenuPhoneNumber).setOnClickListener(v -> startActivity(new Intent(this, ProfileSettingPhoneNumber.class)
                .putExtra("extra_add_phone_number", phoneNumber == null)
                .putExtra("extra_identifiersId", identifierCount)
                .putExtra("extra_user_id", userId)));
        findViewById(R.id.viewMenuChangePassword).setOnClickListener(v -> startActivity(new Intent(this, ProfileChangePasswordActivity.class)));
        findViewById(R.id.viewMenuChangePin).setOnClickListener(v -> startActivity(new Intent(this, ProfileSettingChangePinActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadProfile();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        submitSocialLink(intent);
    }

    @Override
    protected void onDestroy() {
        presenter.clearDisposables();
        linkRequests.clear();
        super.onDestroy();
    }

    private void loadProfile() {
        presenter.fetchProfile("*,identifiers/*,application/*", session.getAccessToken());
    }

    @Override
    public void onProfileLoaded(ProfileCiamResponse profile) {
        email = null;
        phoneNumber = null;
        identifierCount = 0;
        if (profile.getIdentifiers() != null) {
            identifierCount = profile.getIdentifiers().size();
            for (IdentifierV2Response identifier : profile.getIdentifiers()) {
                if (email == null && StringUtils.equals(identifier.getIdenType(), "email")) {
                    email = identifier.getIdentifierId();
                } else if (phoneNumber == null && StringUtils.equals(identifier.getIdenType(), "mobile")) {
                    phoneNumber = identifier.getIdentifierId();
                }
                // The user's id as the other screens keep it: the old DG user id, when numeric.
                if (userId == 0L) userId = NumberUtils.toLong(identifier.getOldUidDG(), 0L);
            }
        }
        ((TextView) findViewById(R.id.tvEmail)).setText(email != null ? email : getString(R.string.profile_setting_label_add_email));
        ((TextView) findViewById(R.id.tvPhoneNumber)).setText(phoneNumber != null ? phoneNumber : getString(R.string.profile_setting_label_add_phone));
    }

    /**
     * Submits the provider's answer (socmed_provider: google, facebook or twitter) through the link
     * call of that provider, then shows the account again; an intent without a provider submits nothing.
     */
    private void submitSocialLink(Intent intent) {
        String provider = intent.getStringExtra("socmed_provider");
        if (StringUtils.isEmpty(provider)) return;
        String code = intent.getStringExtra("socmed_code");
        String state = intent.getStringExtra("socmed_state");
        Flowable<Response<LoginResponse>> link;
        switch (provider.toLowerCase(Locale.ROOT)) {
            case "google":
                link = authApi.submitGoogleLink(linkAuthId, session.getAccessToken(), code, state);
                break;
            case "facebook":
                link = authApi.submitFacebookLink(linkAuthId, session.getAccessToken(), code, state);
                break;
            case "twitter":
                link = authApi.submitTwitterLink(linkAuthId, session.getAccessToken(),
                        intent.getStringExtra("socmed_token"), intent.getStringExtra("socmed_verifier"));
                break;
            default:
                return;
        }
        linkRequests.add(link.subscribe(response -> {
            if (response.isSuccessful()) {
                loadProfile();
            } else {
                onFailure(response.message());
            }
        }, error -> onFailure(error.getMessage())));
    }
}
