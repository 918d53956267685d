package com.peldavik.chat.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.peldavik.chat.R;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule;
import com.peldavik.chat.app.misc.ParcelableChatRoom;
import com.peldavik.chat.data.payload.db.entities.Channel;
import com.peldavik.chat.domain.Participant;
import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.chat.app.ui.v2.fragments.ChatRoomsV2FragmentTest;
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount;
import id.co.obrolia.testing.ChatApi;
import id.co.obrolia.testing.Layouts;
import okhttp3.mockwebserver.MockResponse;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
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
 * The chat room screen as its launcher opens it: the room's title in its action bar, back closes it; a
 * group room opens its general channel (from the chat API when none is stored) on its messages; a long
 * press makes a message the reply, which the preview's cancel drops; a typed message goes to the chat
 * server, shows as sent and is listed when the room opens again; a failed message tapped to send
 * again shows as the newest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class ChatRoomActivityTest {

    @Test
    public void launchShowsTheRoomTitleAndBackClosesIt() {
        Application app = RuntimeEnvironment.getApplication();
        ParcelableChatRoom room = new ParcelableChatRoom("42", "u42", true, true, false, false, false, true,
                "Squad Mabar", "", 1L, "maker", 5, null, false, 1, null, "", false, "all", "", false, false,
                "", "", 0, "", "", "");
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ChatRoomActivity.launch(host, room, 0, false, false, false, null, false, false, false, null, null,
                true, true, false, false);
        Intent launched = Shadows.shadowOf(host).getNextStartedActivity();

        ChatRoomActivity activity = Robolectric.buildActivity(ChatRoomActivity.class, launched).setup().get();

        assertEquals("42", activity.getChatRoomId());
        TextView title = activity.findViewById(R.id.tvAppBarTitle);
        assertEquals("Squad Mabar", title.getText().toString());
        activity.findViewById(R.id.ib_back).performClick();
        assertTrue(activity.isFinishing());
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(100); }
    }

    private static PeldavikComment comment(long id, String text, long time) {
        PeldavikComment c = new PeldavikComment();
        c.setId(id);
        c.setRoomId(77);
        c.setUniqueId("c" + id);
        c.setMessage(text);
        c.setSender("budi");
        c.setSenderEmail("budi@example.com");
        c.setState(PeldavikComment.STATE_READ);
        c.setTime(new Date(time));
        return c;
    }

    /** The messages the list shows, newest first. */
    private static List<String> messages(RecyclerView list) {
        Layouts.layOut(list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            shown.add(((TextView) row.itemView.findViewById(R.id.tv_chat_message)).getText().toString());
        }
        return shown;
    }

    /** Opens the group room (its id) as its launcher does. */
    private static ActivityController<ChatRoomActivity> open(String roomId) {
        ParcelableChatRoom room = new ParcelableChatRoom(roomId, "u" + roomId, true, true, false, false, false, true,
                "Squad Mabar", "", 1L, "maker", 5, null, false, 1, null, "", false, "all", "", false, false,
                "", "", 0, "", "", "");
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ChatRoomActivity.launch(host, room, 0, false, false, false, null, false, false, false, null, null,
                true, true, false, false);
        return Robolectric.buildActivity(ChatRoomActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup();
    }

    @Test
    public void aGroupRoomWithNoStoredChannelOpensOnTheServersChannelWithItsMessages() throws Exception {
        PeldavikCore.getDataStore().clear();
        PeldavikCore.getDataStore().addOrUpdate(comment(1, "Halo semua", 1_000_000));
        PeldavikCore.getDataStore().addOrUpdate(comment(2, "Siap mabar", 2_000_000));
        // no channel stored yet: the chat API lists the room's general channel
        String general = "{\"channels_id\":\"3\",\"name\":\"general\",\"slug\":\"general\",\"unique_id\":\"ch3\","
                + "\"peldavik_unique_id\":\"ch3\",\"peldavik_room_id\":77,\"type\":\"text\",\"is_chatable\":true,"
                + "\"is_public\":true,\"is_participant\":true,\"can_chat\":true,\"unread_count\":0,\"is_general\":true}";
        try (ChatApi api = new ChatApi(request -> {
            String path = request.getPath();
            if (!path.contains("/rooms/6/channels?")) return new MockResponse().setResponseCode(404);
            return new MockResponse().setBody("{\"data\":{\"data\":[" + (path.contains("page=1") ? general : "") + "]}}");
        })) {
            ActivityController<ChatRoomActivity> screen = open("6");
            ChatRoomActivity activity = screen.get();
            settle();

            assertEquals("general", ((TextView) activity.findViewById(R.id.tv_channel_name)).getText().toString());
            assertEquals(List.of("Siap mabar", "Halo semua"), messages(activity.findViewById(R.id.rv_message_list)));
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void eachMessageRowShowsItsTextOnScreenAndALongPressOnItMakesItTheReply() throws Exception {
        PeldavikCore.getDataStore().clear();
        PeldavikCore.getDataStore().addOrUpdate(comment(1, "Halo semua", 1_000_000));
        PeldavikCore.getDataStore().addOrUpdate(comment(2, "Siap mabar", 2_000_000));
        String general = "{\"channels_id\":\"3\",\"name\":\"general\",\"slug\":\"general\",\"unique_id\":\"ch3\","
                + "\"peldavik_unique_id\":\"ch3\",\"peldavik_room_id\":77,\"type\":\"text\",\"is_chatable\":true,"
                + "\"is_public\":true,\"is_participant\":true,\"can_chat\":true,\"unread_count\":0,\"is_general\":true}";
        try (ChatApi api = new ChatApi(request -> new MockResponse().setBody(
                "{\"data\":{\"data\":[" + (request.getPath().contains("page=1") ? general : "") + "]}}"))) {
            ActivityController<ChatRoomActivity> screen = open("6");
            ChatRoomActivity activity = screen.get();
            settle();
            View window = activity.getWindow().getDecorView();
            Layouts.layOut(window);
            RecyclerView list = activity.findViewById(R.id.rv_message_list);
            int[] at = new int[2];
            for (int i = 0; i < 2; i++) {
                View row = list.findViewHolderForAdapterPosition(i).itemView;
                TextView text = row.findViewById(R.id.tv_chat_message);
                // the bubble (ll_content_message, the long-press target) holds the text, drawn inside the screen
                assertTrue(row.findViewById(R.id.ll_content_message).getHeight() >= text.getHeight());
                text.getLocationInWindow(at);
                assertTrue(text.getWidth() > 0 && text.getHeight() > 0 && at[0] + text.getWidth() <= 1080
                        && at[1] >= 0 && at[1] + text.getHeight() <= 1920);
            }
            View first = list.findViewHolderForAdapterPosition(1).itemView;
            first.findViewById(R.id.tv_chat_message).performLongClick();
            View reply = activity.findViewById(R.id.reply_preview_chat);
            assertEquals(View.VISIBLE, reply.getVisibility());
            assertEquals("Halo semua", ((TextView) reply.findViewById(R.id.tv_content_reply_chat)).getText().toString());
            // its cancel button has a size on screen, and a tap on it drops the reply
            Layouts.layOut(window);
            View cancel = reply.findViewById(R.id.iv_cancel_reply_chat);
            assertTrue(cancel.getWidth() > 0 && cancel.getHeight() > 0);
            cancel.performClick();
            assertEquals(View.GONE, reply.getVisibility());
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void anOpponentsCustomMessageWhosePayloadHasNoTypeLeavesTheRoomShowingItsMessages() throws Exception {
        PeldavikCore.getDataStore().clear();
        PeldavikCore.getDataStore().addOrUpdate(comment(1, "Halo semua", 1_000_000));
        PeldavikComment custom = comment(2, "", 2_000_000);
        custom.setRawType("custom");
        custom.setExtraPayload("{\"content\":{}}");
        PeldavikCore.getDataStore().addOrUpdate(custom);
        String general = "{\"channels_id\":\"3\",\"name\":\"general\",\"slug\":\"general\",\"unique_id\":\"ch3\","
                + "\"peldavik_unique_id\":\"ch3\",\"peldavik_room_id\":77,\"type\":\"text\",\"is_chatable\":true,"
                + "\"is_public\":true,\"is_participant\":true,\"can_chat\":true,\"unread_count\":0,\"is_general\":true}";
        try (ChatApi api = new ChatApi(request -> new MockResponse().setBody(
                "{\"data\":{\"data\":[" + (request.getPath().contains("page=1") ? general : "") + "]}}"))) {
            ActivityController<ChatRoomActivity> screen = open("6");
            ChatRoomActivity activity = screen.get();
            settle();
            RecyclerView list = activity.findViewById(R.id.rv_message_list);
            Layouts.layOut(list);

            assertEquals(2, list.getAdapter().getItemCount());
            View text = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_chat_message);
            assertEquals("Halo semua", ((TextView) text).getText().toString());
            screen.pause().stop().destroy();
        }
    }

    /** Room 7's general channel, as the chat service stores it. */
    private static void storeTheGeneralChannelOfRoom7() {
        new AppModule().provideDb(RuntimeEnvironment.getApplication()).channelDao()
                .insertChannel(new Channel(8, "general", 88, 7, "ch8", 0, true, true, true, true, "text", true))
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void aSentMessageShowsAsSentAndIsThereWhenTheRoomOpensAgain() throws Exception {
        storeTheGeneralChannelOfRoom7();
        // the user signed in to the chat
        PeldavikCore.getDataStore().clear();
        PeldavikCore.setUserWithIdentityToken(ChatRoomsV2FragmentTest.identityToken("budi@chat.example", "Budi"),
                new PeldavikCore.SetUserListener() {
                    @Override public void onSuccess(PeldavikAccount account) { }
                    @Override public void onError(Throwable throwable) { throw new AssertionError(throwable); }
                });
        try {
            ActivityController<ChatRoomActivity> screen = open("7");
            ChatRoomActivity activity = screen.get();
            settle();
            ((EditText) activity.findViewById(R.id.et_chat_input)).setText("Ayo main");
            activity.findViewById(R.id.btn_send_msg).performClick();
            settle();

            RecyclerView list = activity.findViewById(R.id.rv_message_list);
            assertEquals(List.of("Ayo main"), messages(list));
            assertEquals("", ((EditText) activity.findViewById(R.id.et_chat_input)).getText().toString());
            View sent = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(View.GONE, sent.findViewById(R.id.tv_chat_failed).getVisibility());
            assertEquals(View.GONE, sent.findViewById(R.id.tv_chat_sending).getVisibility());
            screen.pause().stop().destroy();

            // opened again with nothing kept on the device: the chat server lists it
            PeldavikCore.getDataStore().clear();
            screen = open("7");
            settle();
            assertEquals(List.of("Ayo main"), messages(screen.get().findViewById(R.id.rv_message_list)));
            screen.pause().stop().destroy();
        } finally {
            PeldavikCore.clearUser();
        }
    }

    @Test
    public void aFailedMessageTappedToSendAgainMovesToTheNewestRow() throws Exception {
        storeTheGeneralChannelOfRoom7();
        PeldavikCore.getDataStore().clear();
        PeldavikCore.clearUser(); // not signed in to the chat: the chat server takes no message
        ActivityController<ChatRoomActivity> screen = open("7");
        ChatRoomActivity activity = screen.get();
        settle();
        for (String text : List.of("Satu", "Dua")) {
            ((EditText) activity.findViewById(R.id.et_chat_input)).setText(text);
            activity.findViewById(R.id.btn_send_msg).performClick();
            settle();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // a message a second
        }
        RecyclerView list = activity.findViewById(R.id.rv_message_list);
        assertEquals(List.of("Dua", "Satu"), messages(list));

        // the older failed message, tapped, is sent again: while on its way it is the newest
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(List.of("Satu", "Dua"), messages(list));
        screen.pause().stop().destroy();
    }

    private static Participant participant(long id, String name, boolean connected) {
        return new Participant(id, name, name, "", "d" + id, "p" + id, "member", null, null, false, connected, true,
                null, null, false);
    }

    @Test
    public void aListedParticipantWhoConnectsToTheVoiceChannelShowsFirstAndANewOneLast() throws Exception {
        ActivityController<ChatRoomActivity> screen = open("42");
        ChatRoomActivity activity = screen.get();
        activity.onSuccessLoadLocalParticipants(List.of(participant(1, "Ana", false), participant(2, "Budi", false),
                participant(3, "Caca", false)));
        RecyclerView list = activity.findViewById(R.id.rv_voice_list);
        Layouts.layOut(list);
        activity.onSuccessLoadConnectedParticipants(List.of(participant(4, "Dodi", true), participant(3, "Caca", true)));
        Layouts.layOut(list);

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            shown.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.tv_voice_identity)).getText().toString());
        }
        assertEquals(List.of("Caca", "Ana", "Budi", "Dodi"), shown);
        screen.pause().stop().destroy();
    }
}
