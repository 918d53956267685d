/*
 * Handles a redirect URI coming back from a social sign-in. It reads the social type and provider
 * saved in preferences and then clears both. It copies the oauth_token, oauth_verifier, code and
 * state query values into extras, along with the provider. For "login" or "register" it forwards
 * them to LoginActivity, for "link_socmed" to ProfileSettingAccountInfoActivity, and for any other
 * type it just finishes. It sets no layout of its own.
 */
package id.co.obrolia.page.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.preference.AppPreference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.page.profile_v3.ProfileSettingAccountInfoActivity;
import id.co.obrolia.presentation.page.login.LoginActivity;

public class ReceiverActivityV2 extends BaseActivity {
    @Override
    public int getContentViewResource() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = this.getIntent().getData();
        AppPreference preference = AppApplication.getAppComponent().getAppPreference();
        String type = preference.getSocialType();
        String provider = preference.getSocialProvider();
        // Both values are cleared before the URI is checked, so each stored type is consumed once
        // even when the intent carries no data.
        preference.setSocialProvider("");
        preference.setSocialType("");

        if (uri != null) {
            // A missing query parameter yields null, which is passed on as a null extra.
            String token = uri.getQueryParameter("oauth_token");
            String verifier = uri.getQueryParameter("oauth_verifier");
            String code = uri.getQueryParameter("code");
            String state = uri.getQueryParameter("state");

            Intent intent = new Intent();
            // With CLEAR_TOP, if the target activity is already in the task, the activities above
            // it are removed and the intent goes to that instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("socmed_code", code);
            intent.putExtra("socmed_state", state);
            intent.putExtra("socmed_token", token);
            intent.putExtra("socmed_verifier", verifier);
            intent.putExtra("socmed_provider", provider);

            switch (type) {
                case "login":
                case "register":
                    intent.setClass(this, LoginActivity.class);
                    break;
                case "link_socmed":
                    intent.setClass(this, ProfileSettingAccountInfoActivity.class);
                    break;
                default:
                    finish();
                    return;
            }

            startActivity(intent);
            finish();
        }
    }
}
