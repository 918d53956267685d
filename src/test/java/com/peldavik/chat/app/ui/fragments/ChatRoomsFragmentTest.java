package com.peldavik.chat.app.ui.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.peldavik.chat.R;
import com.peldavik.chat.app.infrastructures.db.AppDatabase;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule;
import com.peldavik.chat.app.misc.ParcelableChatRoom;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.app.ui.activities.ChatRoomActivity;
import com.peldavik.chat.app.ui.activities.MyChatRoomsActivity;
import com.peldavik.chat.app.ui.v2.fragments.ChatRoomsV2FragmentTest;
import com.peldavik.chat.data.payload.db.entities.ChatRoom;
import id.co.obrolia.testing.Layouts;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The rooms tab of the user's chats: the stored rooms, newest first; a tapped room opens its chat room. */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class ChatRoomsFragmentTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(100); }
    }

    @Test
    public void listsTheUsersRoomsAndATapOpensTheRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDatabase db = new AppModule().provideDb(app);
        for (ChatRoom r : Arrays.asList(ChatRoomsV2FragmentTest.room(1, "Old talk", true, 100, null),
                ChatRoomsV2FragmentTest.room(2, "Fresh talk", true, 300, null))) {
            db.chatRoomDao().insertRoom(r).subscribeOn(Schedulers.io()).blockingGet();
        }
        UserData.Companion.getInstance().setAvatar(null);
        ActivityController<MyChatRoomsActivity> screen = Robolectric.buildActivity(MyChatRoomsActivity.class,
                new Intent(app, MyChatRoomsActivity.class)).setup();
        MyChatRoomsActivity activity = screen.get();
        settle();

        ChatRoomsFragment tab = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatRoomsFragment) tab = (ChatRoomsFragment) f;
        }
        RecyclerView list = tab.requireView().findViewById(R.id.rv_chat_list);
        Layouts.layOut(list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.chat_list_identity)).getText().toString());
        }
        assertEquals(Arrays.asList("Fresh talk", "Old talk"), shown);

        while (Shadows.shadowOf(activity).getNextStartedActivity() != null) {
            // only what the tap opens is looked at below
        }
        list.getChildAt(0).findViewById(R.id.chat_list_container).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), opened.getComponent().getClassName());
        ParcelableChatRoom room = opened.getParcelableExtra(ChatRoomActivity.EXTRA_CHAT_ROOM_DATA);
        assertEquals("2", room.getId());
        assertEquals("Fresh talk", room.getTitle());
        screen.pause().stop().destroy();
    }
}
