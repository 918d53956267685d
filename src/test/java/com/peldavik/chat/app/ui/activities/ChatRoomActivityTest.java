package com.peldavik.chat.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import com.peldavik.chat.R;
import com.peldavik.chat.app.misc.ParcelableChatRoom;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The chat room screen as its launcher opens it: the room's title in its action bar, back closes it. */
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
}
