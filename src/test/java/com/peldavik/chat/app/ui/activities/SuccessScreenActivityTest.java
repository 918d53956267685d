package com.peldavik.chat.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

/** The "created" screen: after a new room it says so, and done opens the new room in a new task. */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class SuccessScreenActivityTest {

    @Test
    public void doneAfterCreatingARoomOpensIt() {
        Application app = RuntimeEnvironment.getApplication();
        ParcelableChatRoom room = new ParcelableChatRoom("42", "u42", true, true, false, false, false, true,
                "Squad Mabar", "", 1L, "maker", 1, null, false, 1, null, "", false, "all", "", false, false,
                "", "", 0, "", "", "");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SuccessScreenActivity.Companion.successCreateRoom(host, room);
        Intent launched = Shadows.shadowOf(host).getNextStartedActivity();
        SuccessScreenActivity activity = Robolectric.buildActivity(SuccessScreenActivity.class, launched).setup().get();

        assertEquals(app.getString(R.string.create_room_succeeded),
                ((TextView) activity.findViewById(R.id.tv_success_message)).getText().toString());
        activity.findViewById(R.id.rl_done_success).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("room opened", opened);
        assertEquals(ChatRoomActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("42", ((ParcelableChatRoom) opened.getParcelableExtra(ChatRoomActivity.EXTRA_CHAT_ROOM_DATA)).getId());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertTrue(activity.isFinishing());
    }
}
