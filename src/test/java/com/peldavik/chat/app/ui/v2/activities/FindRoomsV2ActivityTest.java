package com.peldavik.chat.app.ui.v2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import com.peldavik.chat.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Find rooms: titled so, loading its popular games and official rooms; its search opens room discovery. */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class FindRoomsV2ActivityTest {

    @Test
    public void searchOpensRoomDiscoveryWithNoGame() {
        Application app = RuntimeEnvironment.getApplication();
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FindRoomsV2Activity.Companion.launch(host);
        Intent launched = Shadows.shadowOf(host).getNextStartedActivity();

        FindRoomsV2Activity activity = Robolectric.buildActivity(FindRoomsV2Activity.class, launched).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(app.getString(R.string.label_find_rooms),
                ((TextView) activity.findViewById(R.id.tvAppBarTitle)).getText().toString());

        Shadows.shadowOf(activity).clickMenuItem(R.id.action_bar_search);
        Intent discovery = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("room discovery opened", discovery);
        assertEquals(RoomDiscoveryActivity.class.getName(), discovery.getComponent().getClassName());
        assertFalse(discovery.hasExtra(RoomDiscoveryActivity.EXTRA_GAME));
    }
}
