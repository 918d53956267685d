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
import com.peldavik.chat.app.infrastructures.db.AppDatabase;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule;
import com.peldavik.chat.app.misc.ParcelableChatRoom;
import com.peldavik.chat.data.payload.db.entities.Channel;
import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import id.co.obrolia.testing.Layouts;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Date;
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

/**
 * The chat room screen as its launcher opens it: the room's title in its action bar, back closes it; a
 * group room opens its general channel on the messages stored for it, and a typed message goes to the
 * chat server (which the stand-in SDK can't reach, so its row says it failed).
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

    @Test
    public void aGroupRoomShowsItsChannelsStoredMessagesAndSendsWhatIsTyped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the room's general channel, as the chat service stores it; its messages in the chat SDK's store
        AppDatabase db = new AppModule().provideDb(app);
        db.channelDao().insertChannel(new Channel(3, "general", 77, 5, "ch3", 0, true, true, true, true, "text", true))
                .subscribeOn(Schedulers.io()).blockingGet();
        PeldavikCore.getDataStore().clear();
        PeldavikCore.getDataStore().addOrUpdate(comment(1, "Halo semua", 1_000_000));
        PeldavikCore.getDataStore().addOrUpdate(comment(2, "Siap mabar", 2_000_000));

        ParcelableChatRoom room = new ParcelableChatRoom("5", "u5", true, true, false, false, false, true,
                "Squad Mabar", "", 1L, "maker", 5, null, false, 1, null, "", false, "all", "", false, false,
                "", "", 0, "", "", "");
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ChatRoomActivity.launch(host, room, 0, false, false, false, null, false, false, false, null, null,
                true, true, false, false);
        ActivityController<ChatRoomActivity> screen =
                Robolectric.buildActivity(ChatRoomActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup();
        ChatRoomActivity activity = screen.get();
        settle();

        assertEquals("general", ((TextView) activity.findViewById(R.id.tv_channel_name)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_message_list);
        assertEquals(List.of("Siap mabar", "Halo semua"), messages(list));

        ((EditText) activity.findViewById(R.id.et_chat_input)).setText("Ayo main");
        activity.findViewById(R.id.btn_send_msg).performClick();
        settle();

        assertEquals(List.of("Ayo main", "Siap mabar", "Halo semua"), messages(list));
        assertEquals("", ((EditText) activity.findViewById(R.id.et_chat_input)).getText().toString());
        // handed to the SDK's send, which stores the comment in the channel's room before it goes out
        List<String> stored = new ArrayList<>();
        for (PeldavikComment c : PeldavikCore.getDataStore().getObservableComments(77, 10).toBlocking().first()) {
            stored.add(c.getMessage());
        }
        assertTrue(stored.contains("Ayo main"));
        // no chat server here: the row says the message failed
        View sent = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, sent.findViewById(R.id.tv_chat_failed).getVisibility());
        assertEquals(View.GONE, sent.findViewById(R.id.tv_chat_sending).getVisibility());
        screen.pause().stop().destroy();
    }
}
