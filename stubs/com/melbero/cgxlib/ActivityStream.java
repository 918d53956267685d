// Stand-in for the cloud-gaming library's stream screen (shows the game streamed from the
// cloud-gaming server; no file of the tree holds it). Here there is no server: the screen only
// says it is not connected.
package com.melbero.cgxlib;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityStream extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Not connected");
        setContentView(text);
    }
}
