package id.co.obrolia.presentation.page.top_up.landing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.co.obrolia.R;

/**
 * The Top up screen, in its plainest form (no file held it): a page that shows its title.
 */
public class TopupV3Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup_v3);
    }
}
