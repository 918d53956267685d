package id.co.obrolia.page.force_username_v3;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.co.obrolia.R;

/**
 * The username screen, in its plainest form: a page that shows its title.
 */
public class ForceUsernameActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_username);
    }
}
