package com.peldavik.chat.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.peldavik.chat.R;
import com.peldavik.chat.domain.Game;
import com.peldavik.chat.domain.GamePlatform;
import java.util.ArrayList;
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
 * Creating a room: a name and a game picked on the filter screen (its only platform comes along and
 * is locked) enable the create button; creating sends the form and locks it while it waits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class CreateRoomActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aNameAndAPickedGameEnableCreateWhichLocksTheFormWhileSending() {
        Application app = RuntimeEnvironment.getApplication();
        CreateRoomActivity activity = Robolectric.buildActivity(CreateRoomActivity.class,
                new Intent(app, CreateRoomActivity.class)).setup().get();
        assertEquals(app.getString(R.string.create_room_title), text(activity, R.id.tvAppBarTitle));
        Button create = activity.findViewById(R.id.btn_create_room);
        assertFalse(create.isEnabled());

        ((EditText) activity.findViewById(R.id.et_room_name)).setText("Mabar Malam");
        assertFalse("no game yet", create.isEnabled());

        activity.findViewById(R.id.et_room_choose_game).requestFocus();
        Intent filter = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("game picker opened", filter);
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals(FilterActivity.GAME, filter.getIntExtra(FilterActivity.EXTRA_FILTER_TYPE, -1));

        ArrayList<Game> games = new ArrayList<>();
        games.add(new Game(7L, "Mobile Legends", 3, null,
                new ArrayList<>(Collections.singletonList(new GamePlatform(2L, "Android")))));
        Intent picked = new Intent()
                .putExtra(FilterActivity.EXTRA_FILTER_TYPE, FilterActivity.GAME)
                .putExtra(FilterActivity.EXTRA_SELECTED_NAME, "Mobile Legends")
                .putParcelableArrayListExtra(FilterActivity.EXTRA_CACHE_GAMES, games);
        Shadows.shadowOf(activity).receiveResult(filter, Activity.RESULT_OK, picked);
        ShadowLooper.idleMainLooper();

        assertEquals("Mobile Legends", text(activity, R.id.et_room_choose_game));
        assertEquals("Android", text(activity, R.id.et_room_choose_platform));
        assertFalse("one platform: locked", activity.findViewById(R.id.et_room_choose_platform).isEnabled());
        assertTrue(create.isEnabled());

        create.performClick();
        assertEquals(app.getString(R.string.label_is_creating), create.getText().toString());
        assertFalse(activity.findViewById(R.id.et_room_name).isEnabled());
    }
}
