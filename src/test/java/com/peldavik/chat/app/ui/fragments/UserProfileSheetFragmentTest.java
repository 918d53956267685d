package com.peldavik.chat.app.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.peldavik.chat.R;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule;
import com.peldavik.chat.app.ui.activities.ChatRoomActivity;
import com.peldavik.chat.app.ui.v2.fragments.ChatRoomsV2Fragment;
import com.peldavik.chat.app.ui.v2.fragments.ChatRoomsV2FragmentTest;
import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import id.co.obrolia.testing.ChatApi;
import id.co.obrolia.testing.Layouts;
import id.co.obrolia.testing.SignedIn;
import io.reactivex.schedulers.Schedulers;
import java.util.Date;
import okhttp3.mockwebserver.MockResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A tap on a member's name in a room opens their profile sheet, with their name and without the own rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class UserProfileSheetFragmentTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(100); }
    }

    @Test
    public void aMembersSheetOpenedFromTheRoomKeepsTheirName() throws Exception {
        new AppModule().provideDb(RuntimeEnvironment.getApplication()).chatRoomDao()
                .insertRoom(ChatRoomsV2FragmentTest.room(31, "Mabar Malam", true, 100, null))
                .subscribeOn(Schedulers.io()).blockingGet();
        SignedIn.user(); // budigamer, signed in to the chat when the room opens
        PeldavikCore.clearUser();
        String general = "{\"channels_id\":\"3\",\"name\":\"general\",\"slug\":\"general\",\"unique_id\":\"ch3\","
                + "\"peldavik_unique_id\":\"ch3\",\"peldavik_room_id\":77,\"type\":\"text\",\"is_chatable\":true,"
                + "\"is_public\":true,\"is_participant\":true,\"can_chat\":true,\"unread_count\":0,\"is_general\":true}";
        try (ChatApi api = new ChatApi(request -> {
            String path = request.getPath();
            if (path.endsWith("/peldavik/auth")) { // with an avatar: the chat's screens make a URL of it
                return new MockResponse().setBody(ChatRoomsV2FragmentTest.signedIn("budi@chat.example", "Budi Santoso")
                        .getBody().readUtf8().replace("\"avatar_url\":\"\"", "\"avatar_url\":\"https://cdn.example/budi.png\""));
            }
            if (path.endsWith("/rooms/31")) {
                return new MockResponse().setBody("{\"data\":{\"rooms_id\":31,\"name\":\"Mabar Malam\",\"unique_id\":\"u31\","
                        + "\"is_participant\":true,\"is_banned\":false,\"is_suspended\":false,\"participant_count\":3}}");
            }
            if (path.contains("/rooms/31/channels?")) {
                return new MockResponse().setBody("{\"data\":{\"data\":[" + (path.contains("page=1") ? general : "") + "]}}");
            }
            return new MockResponse().setResponseCode(404);
        })) {
            FragmentActivity rooms = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            ChatRoomsV2Fragment page = ChatRoomsV2Fragment.newInstance(0, null);
            rooms.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            settle();
            RecyclerView roomList = page.requireView().findViewById(R.id.rv_chat_room);
            Layouts.layOut(roomList);
            roomList.getChildAt(0).performClick();
            settle();
            Intent opened = Shadows.shadowOf(rooms).getNextStartedActivity();
            // a member's message in the room's general channel
            PeldavikComment c = new PeldavikComment();
            c.setId(1);
            c.setRoomId(77);
            c.setUniqueId("c1");
            c.setMessage("Halo semua");
            c.setSender("rahma_gg");
            c.setSenderEmail("rahma@chat.example");
            c.setState(PeldavikComment.STATE_READ);
            c.setTime(new Date(1_000_000));
            PeldavikCore.getDataStore().clear();
            PeldavikCore.getDataStore().addOrUpdate(c);
            ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, opened).setup().get();
            settle();
            RecyclerView messages = room.findViewById(R.id.rv_message_list);
            Layouts.layOut(messages);
            messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_chat_identity).performClick();
            settle();

            View sheet = room.getSupportFragmentManager().findFragmentByTag(UserProfileSheetFragment.Companion.getTAG()).requireView();
            assertEquals("rahma_gg", ((TextView) sheet.findViewById(R.id.tv_member_name)).getText().toString());
            assertFalse(sheet.findViewById(R.id.ll_list_blocked_user).isShown());
        } finally {
            PeldavikCore.clearUser();
            SignedIn.out();
        }
    }
}
