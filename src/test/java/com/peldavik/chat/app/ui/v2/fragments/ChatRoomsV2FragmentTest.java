package com.peldavik.chat.app.ui.v2.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.peldavik.chat.R;
import com.peldavik.chat.app.infrastructures.db.AppDatabase;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule;
import com.peldavik.chat.data.payload.db.entities.ChatRoom;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class ChatRoomsV2FragmentTest {

    public static ChatRoom room(long id, String name, boolean joined, long time, Long pinnedAt) {
        return new ChatRoom(id, name, 1L, "maker", "ID", "", "Game", "PC", joined, true, null, 50, 3, 47,
                0, false, false, false, null, "u" + id, "general", "hi", "text", time, false, "", 0, 0, 0, 0,
                "all", 0L, pinnedAt);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(100); }
    }

    @Test
    public void listsTheJoinedStoredRoomsPinnedFirstThenNewest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app's own store (AppModule.provideDb: the file named in chat.properties)
        AppDatabase db = new AppModule().provideDb(app);
        for (ChatRoom r : Arrays.asList(room(1, "Old talk", true, 100, null), room(2, "Fresh talk", true, 300, null),
                room(3, "Pinned talk", true, 10, 50L), room(4, "Not mine", false, 500, null))) {
            db.chatRoomDao().insertRoom(r).subscribeOn(Schedulers.io()).blockingGet();
        }

        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        FragmentActivity activity = controller.setup().get();
        ChatRoomsV2Fragment fragment = ChatRoomsV2Fragment.newInstance(0, null);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();

        ViewFlipper flipper = fragment.requireView().findViewById(R.id.vf_chat_room);
        assertEquals(1, flipper.getDisplayedChild()); // the room list, not the empty page
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_chat_room);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        assertEquals(Arrays.asList("Pinned talk", "Fresh talk", "Old talk"), shown);
    }
}
