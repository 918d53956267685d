package id.co.obrolia.page.garviria.my_games;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.co.obrolia.R;

/**
 * The My games screen, in its plainest form (no file held it): a page that shows its title.
 */
public class GarviRiaLandingGamesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garviria_landing_games);
    }
}
