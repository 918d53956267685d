package com.peldavik.chat.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.peldavik.chat.R;
import com.peldavik.chat.app.misc.ParcelableGame;
import com.peldavik.chat.app.ui.adapters.SearchChatRoomListAdapter;
import com.peldavik.chat.app.ui.fragments.SearchScreenFragment;
import com.peldavik.chat.domain.Game;
import com.peldavik.chat.domain.GamePlatform;
import java.util.ArrayList;
import java.util.Collections;
import com.peldavik.chat.app.misc.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Joining a room (opened from the chat's entry to join): a room link can be typed to submit, a top
 * game picked from its list opens that game's top rooms, and the room search stays open through a
 * rotation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class JoinChatRoomActivityTest {

    @Test
    public void aPickedTopGameOpensItsRooms() {
        Application app = RuntimeEnvironment.getApplication();
        // No avatar stored: the screen passes the default one on (a sign-out in an earlier test leaves "").
        UserData.Companion.getInstance().setAvatar(null);
        JoinChatRoomActivity activity = Robolectric.buildActivity(JoinChatRoomActivity.class,
                new Intent(app, JoinChatRoomActivity.class).putExtra("joinDiscovery", true)).setup().get();
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(activity).getNextStartedActivity(); // whatever the sign-in check opened

        assertEquals(app.getString(R.string.join_room_title),
                ((TextView) activity.findViewById(R.id.tvAppBarTitle)).getText().toString());
        ((TextView) activity.findViewById(R.id.et_input_room_link)).setText("https://link.chatapp.example/chat?join=Ctdse");
        assertTrue(activity.findViewById(R.id.tv_submit).isEnabled());

        activity.onSelectTopGame(new Game(7L, "Mobile Legends", 12, null,
                new ArrayList<>(Collections.singletonList(new GamePlatform(2L, "Android")))));
        Intent rooms = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("top rooms opened", rooms);
        assertEquals(TopGameRoomsActivity.class.getName(), rooms.getComponent().getClassName());
        assertEquals("Mobile Legends", ((ParcelableGame) rooms.getParcelableExtra("gameData")).getTitle());
    }

    @Test
    public void theRoomSearchComesBackAfterARotation() {
        Application app = RuntimeEnvironment.getApplication();
        UserData.Companion.getInstance().setAvatar(null);
        ActivityController<JoinChatRoomActivity> screen = Robolectric.buildActivity(JoinChatRoomActivity.class,
                new Intent(app, JoinChatRoomActivity.class).putExtra("joinDiscovery", true)).setup();
        ShadowLooper.idleMainLooper();
        screen.get().onSearchMenuPressed();
        ShadowLooper.idleMainLooper();

        // rotated: the system makes the search sheet again through its no-argument constructor
        JoinChatRoomActivity activity = screen.recreate().get();
        ShadowLooper.idleMainLooper();

        Fragment search = activity.getSupportFragmentManager().findFragmentByTag(SearchScreenFragment.Companion.getTAG());
        assertNotNull("search sheet shown", search);
        // it searches rooms again
        RecyclerView list = search.requireView().findViewById(R.id.rv_search_list);
        assertTrue(list.getAdapter() instanceof SearchChatRoomListAdapter);
    }

    @Test
    public void opensForAUserWithNoAvatar() {
        Application app = RuntimeEnvironment.getApplication();
        UserData.Companion.getInstance().setAvatar("");
        try {
            JoinChatRoomActivity activity = Robolectric.buildActivity(JoinChatRoomActivity.class,
                    new Intent(app, JoinChatRoomActivity.class).putExtra("joinDiscovery", true)).setup().get();
            ShadowLooper.idleMainLooper();

            assertEquals(app.getString(R.string.join_room_title),
                    ((TextView) activity.findViewById(R.id.tvAppBarTitle)).getText().toString());
        } finally {
            UserData.Companion.getInstance().setAvatar(null);
        }
    }
}
