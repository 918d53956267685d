package id.co.obrolia.page.notification_v3;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.co.obrolia.R;

/**
 * The notification screen, in its plainest form: a page that shows its title.
 */
public class NotificationV3Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_v3);
    }
}
