package id.co.obrolia.page.discover.bookmark;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.co.obrolia.R;

/**
 * The Bookmarks screen, in its plainest form (no file held it): a page that shows its title.
 */
public class BookmarkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
    }
}
