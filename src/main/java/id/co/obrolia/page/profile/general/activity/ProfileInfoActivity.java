/*
 * Read-only profile screen that fills its text and image views from the stored Auth0 session and
 * opens ProfileEditActivity for editing. If the edit screen returns OK under request code 108, the
 * views are refilled from the session and profileUpdated is set. On back press that flag becomes
 * an OK result for whoever started this activity.
 */
package id.co.obrolia.page.profile.general.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.Auth0Preference;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.helper.view.ImageLoader;

public class ProfileInfoActivity extends BaseActivity {

    @BindView(R.id.text_info_city)
    TextView cityText;
    @BindView(R.id.text_info_country)
    TextView countryText;
    @BindView(R.id.text_info_postal_code)
    TextView postalCodeText;
    @BindView(R.id.text_info_username)
    TextView usernameText;
    @BindView(R.id.text_name)
    TextView nameText;
    @BindView(R.id.text_short_bio)
    TextView shortBioText;
    @BindView(R.id.text_info_full_name)
    TextView fullNameText;
    @BindView(R.id.image_profile)
    CircleImageView profileImage;
    @BindView(R.id.image_banner)
    ImageView bannerImage;

    private Auth0Preference userSession = AppApplication.getAppComponent().getAuth0Preference();
    /**
     * Once true it stays true for the activity's lifetime, so several edits still produce a single
     * OK result.
     */
    private boolean profileUpdated = false;

    private void initView() {
        // The session username fills both the name text and the username text.
        nameText.setText(userSession.getUsername());
        usernameText.setText(userSession.getUsername());
        fullNameText.setText(userSession.getFullName());
        countryText.setText(userSession.getCountry());
        cityText.setText(userSession.getCity());
        postalCodeText.setText(userSession.getPostalCode());
        shortBioText.setText(userSession.getShortBio());
        ImageLoader.loadUrl(this, userSession.getProfileImage(), profileImage);
        // The banner URL comes from BaseConfig rather than the session, so every user sees the
        // same banner.
        ImageLoader.loadUrl(this, BaseConfig.profileImageBanner(), bannerImage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results matter. A cancelled edit leaves the views and the flag unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 108 matches the request code used in onEditProfileClicked. Other request codes
                // are ignored.
                case 108:
                    profileUpdated = true;
                    initView();
                    break;
            }
        }
    }

    @OnClick
    public void onEditProfileClicked() {
        Intent intent = new Intent(this, ProfileEditActivity.class);
        startActivityForResult(intent, 108);
    }

    @Override
    public void onBackPressed() {
        if (profileUpdated) {
            // The result must be set before super.onBackPressed finishes the activity. Without an
            // update, the caller gets the default cancelled result.
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitleAppBarText(R.string.profile_label_my_info);
        showNavigationBackButton();
        // initView reads the bound views, so it runs after super.onCreate.
        initView();
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_profile_my_info;
    }
}
