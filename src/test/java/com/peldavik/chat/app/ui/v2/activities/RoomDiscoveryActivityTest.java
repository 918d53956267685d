package com.peldavik.chat.app.ui.v2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import com.peldavik.chat.R;
import com.peldavik.chat.app.misc.ParcelableGame;
import com.peldavik.chat.app.ui.activities.FilterActivity;
import com.peldavik.chat.domain.GamePlatform;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Room discovery opened for a game: the game and its only platform become the selected filters (with
 * the default A-to-Z sort); the game filter opens the filter screen on that game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class RoomDiscoveryActivityTest {

    private static int background(View view) {
        return Shadows.shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void aGamesRoomsAreFilteredByTheGameAndItsOnlyPlatform() {
        Application app = RuntimeEnvironment.getApplication();
        ParcelableGame game = new ParcelableGame(7L, "Mobile Legends", 12, null, null, null,
                Collections.singletonList(new GamePlatform(2L, "Android")));
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RoomDiscoveryActivity.Companion.launch(host, game, null, 0);
        Intent launched = Shadows.shadowOf(host).getNextStartedActivity();

        RoomDiscoveryActivity activity = Robolectric.buildActivity(RoomDiscoveryActivity.class, launched)
                .setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(R.drawable.background_filter_selected, background(activity.findViewById(R.id.ll_filter_game)));
        assertEquals(R.drawable.background_filter_selected, background(activity.findViewById(R.id.ll_filter_platform)));
        assertEquals(R.drawable.background_filter_unselected, background(activity.findViewById(R.id.ll_filter_location)));
        assertEquals(R.drawable.background_filter_selected, background(activity.findViewById(R.id.ll_filter_sorting)));

        activity.findViewById(R.id.ll_filter_game).performClick();
        Intent filter = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("filter screen opened", filter);
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals(FilterActivity.GAME, filter.getIntExtra(FilterActivity.EXTRA_FILTER_TYPE, -1));
        assertEquals("Mobile Legends", filter.getStringExtra(FilterActivity.EXTRA_SELECTED_NAME));
        assertEquals("Android", filter.getStringExtra(FilterActivity.EXTRA_SELECTED_PLATFORM));
    }
}
