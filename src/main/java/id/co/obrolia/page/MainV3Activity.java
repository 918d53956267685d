package id.co.obrolia.page;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.home.presenter.HomeFragment;
import app.profile2.ProfileFragment;

import id.co.obrolia.R;
import id.co.obrolia.constants.NavigationV3Type;

/**
 * The main screen: it hosts the home page, or the profile page when opened with
 * main_activity_extra_navigation = PROFILE.
 */
public class MainV3Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_v3);
        if (savedInstanceState == null) {
            boolean profile = getIntent().getSerializableExtra("main_activity_extra_navigation") == NavigationV3Type.PROFILE;
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_content, profile ? new ProfileFragment() : new HomeFragment()).commit();
        }
    }
}
