package com.peldavik.chat.app.ui.activities;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import android.widget.ViewFlipper;
import com.peldavik.chat.R;
import com.peldavik.chat.app.misc.ParcelableGame;
import com.peldavik.chat.domain.ChatRoom;
import com.peldavik.chat.domain.GamePlatform;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A game's top rooms, opened from the join list with the game: its name (also the title) and room count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class TopGameRoomsActivityTest {

    @Test
    public void showsTheGameAndItsRoomCount() {
        Application app = RuntimeEnvironment.getApplication();
        ParcelableGame game = new ParcelableGame(7L, "Mobile Legends", 12, null, null, null,
                Collections.singletonList(new GamePlatform(2L, "Android")));
        Intent intent = new Intent(app, TopGameRoomsActivity.class).putExtra("gameData", game);
        TopGameRoomsActivity activity = Robolectric.buildActivity(TopGameRoomsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("Mobile Legends", ((TextView) activity.findViewById(R.id.tv_title_game)).getText().toString());
        assertEquals("Mobile Legends", ((TextView) activity.findViewById(R.id.tvAppBarTitle)).getText().toString());
        assertEquals("12", ((TextView) activity.findViewById(R.id.tv_game_rooms_count)).getText().toString());
    }

    @Test
    public void aLoadMoreWithNoFurtherRoomsKeepsTheLoadedRoomsShown() {
        Application app = RuntimeEnvironment.getApplication();
        ParcelableGame game = new ParcelableGame(7L, "Mobile Legends", 12, null, null, null,
                Collections.singletonList(new GamePlatform(2L, "Android")));
        Intent intent = new Intent(app, TopGameRoomsActivity.class).putExtra("gameData", game);
        TopGameRoomsActivity activity = Robolectric.buildActivity(TopGameRoomsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ChatRoom room = new ChatRoom();
        room.setId(5L);
        room.setName("Squad Mabar");

        activity.onSuccessLoadGameRooms(Collections.singletonList(room), false);
        activity.onSuccessLoadGameRooms(Collections.emptyList(), true);

        assertEquals(1, ((ViewFlipper) activity.findViewById(R.id.vf_game_room_list)).getDisplayedChild());
    }
}
