/*
 * Closes itself during onCreate, so it never sets a layout and passes through the activity stack
 * at once.
 */
package id.co.obrolia.page.main.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class ClearSessionAuth0Activity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
