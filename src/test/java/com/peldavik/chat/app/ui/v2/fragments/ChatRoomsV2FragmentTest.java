package com.peldavik.chat.app.ui.v2.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.peldavik.chat.R;
import com.peldavik.chat.app.infrastructures.db.AppDatabase;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule;
import com.peldavik.chat.data.payload.db.entities.ChatRoom;
import com.peldavik.chat.app.misc.ParcelableChatRoom;
import com.peldavik.chat.app.ui.activities.ChatRoomActivity;
import com.peldavik.sdk.chat.core.PeldavikCore;
import id.co.obrolia.testing.ChatApi;
import id.co.obrolia.testing.Layouts;
import id.co.obrolia.testing.SignedIn;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.util.Base64;
import okhttp3.mockwebserver.MockResponse;
import org.robolectric.Shadows;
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

    /** The identity token the chat API signs for a user (its signature isn't checked by the chat SDK). */
    public static String identityToken(String userId, String name) {
        String claims = "{\"sub\":\"" + userId + "\",\"name\":\"" + name + "\",\"avatar_url\":\"\"}";
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString("{\"alg\":\"HS256\"}".getBytes(), flags) + "."
                + Base64.encodeToString(claims.getBytes(), flags) + ".c2lnbmF0dXJl";
    }

    /** The chat API's answer to a sign-in: the user and their identity token. */
    public static MockResponse signedIn(String userId, String name) {
        return new MockResponse().setBody("{\"data\":{\"peldavik_identity_token\":\"" + identityToken(userId, name)
                + "\",\"user\":{\"users_id\":9,\"dg_users_id\":\"d9\",\"peldavik_users_id\":\"" + userId
                + "\",\"meta\":{\"email\":\"" + userId + "\",\"phone\":\"\",\"username\":\"budigamer\",\"fullname\":\""
                + name + "\",\"avatar\":\"\",\"peldavikUser\":{\"id\":\"" + userId + "\",\"token\":\"\",\"email\":\""
                + userId + "\",\"display_name\":\"" + name + "\",\"avatar_url\":\"\"}},"
                + "\"created_at\":\"\",\"updated_at\":\"\"}}}");
    }

    @Test
    public void aTappedRoomSignsInToTheChatAndOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new AppModule().provideDb(app).chatRoomDao().insertRoom(room(31, "Mabar Malam", true, 100, null))
                .subscribeOn(Schedulers.io()).blockingGet();
        SignedIn.user(); // signed in to the app, not yet to the chat
        PeldavikCore.clearUser();
        try (ChatApi api = new ChatApi(request -> {
            String path = request.getPath();
            if (path.endsWith("/peldavik/auth")) return signedIn("budi@chat.example", "Budi Santoso");
            if (path.endsWith("/rooms/31")) {
                return new MockResponse().setBody("{\"data\":{\"rooms_id\":31,\"name\":\"Mabar Malam\",\"unique_id\":\"u31\","
                        + "\"is_participant\":true,\"is_banned\":false,\"is_suspended\":false,\"participant_count\":3}}");
            }
            System.out.println("chat tab test: unanswered " + request.getMethod() + " " + path);
            return new MockResponse().setResponseCode(404);
        })) {
            ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
            controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
            FragmentActivity activity = controller.setup().get();
            ChatRoomsV2Fragment fragment = ChatRoomsV2Fragment.newInstance(0, null);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            settle();
            RecyclerView list = fragment.requireView().findViewById(R.id.rv_chat_room);
            Layouts.layOut(list);
            list.getChildAt(0).performClick();
            settle();

            Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
            assertNotNull("the room opened", opened);
            assertEquals(ChatRoomActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("31", ((ParcelableChatRoom) opened.getParcelableExtra(ChatRoomActivity.EXTRA_CHAT_ROOM_DATA)).getId());
            assertEquals("budi@chat.example", PeldavikCore.getPeldavikAccount().getEmail());
            controller.pause().stop().destroy();
        } finally {
            PeldavikCore.clearUser();
            SignedIn.out();
        }
    }
}
