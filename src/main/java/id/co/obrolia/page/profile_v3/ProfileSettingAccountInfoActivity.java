package id.co.obrolia.page.profile_v3;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.co.obrolia.R;

/**
 * The Account information screen, in its plainest form (no file held it): a page that shows its title.
 */
public class ProfileSettingAccountInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_setting_account_info);
    }
}
