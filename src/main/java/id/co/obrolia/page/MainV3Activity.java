package id.co.obrolia.page;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.co.obrolia.R;

/**
 * The main screen, in its plainest form: a page that shows its title.
 */
public class MainV3Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_v3);
    }
}
