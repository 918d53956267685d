package id.co.obrolia.page.profile_v3;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.co.obrolia.R;

/**
 * The profile screen, in its plainest form: a page that shows its title.
 */
public class ProfileV3Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_v3);
    }
}
