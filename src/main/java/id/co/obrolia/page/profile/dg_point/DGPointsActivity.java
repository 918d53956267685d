package id.co.obrolia.page.profile.dg_point;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.co.obrolia.R;

/**
 * The Points screen, in its plainest form (no file held it): a page that shows its title.
 */
public class DGPointsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dg_points);
    }
}
