package com.peldavik.chat.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.peldavik.chat.R;
import com.peldavik.chat.app.misc.ParcelableChatRoom;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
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
 * Inviting friends to a room. Right after creating it (a fresh invite) back does nothing and skip
 * goes on into the room; from the room's page it is a plain screen with back and no skip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class InviteFriendsActivityTest {

    private static final ParcelableChatRoom ROOM = new ParcelableChatRoom("42", "u42", true, true, false, false,
            false, true, "Squad Mabar", "", 1L, "maker", 5, null, false, 1, null, "", false, "all", "", false,
            false, "", "", 0, "", "", "");

    // The screen refreshes its list from a java.util.Timer that only onDestroy cancels; left open, that
    // timer keeps posting to the main looper of the tests that run after this one.
    private final List<ActivityController<InviteFriendsActivity>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<InviteFriendsActivity> screen : opened) screen.pause().stop().destroy();
    }

    private InviteFriendsActivity open(Boolean fresh) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        InviteFriendsActivity.Companion.launch(host, ROOM, fresh, null);
        Intent launched = Shadows.shadowOf(host).getNextStartedActivity();
        ActivityController<InviteFriendsActivity> screen = Robolectric.buildActivity(InviteFriendsActivity.class, launched).setup();
        opened.add(screen);
        InviteFriendsActivity activity = screen.get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void afterCreatingARoomSkipGoesIntoTheRoom() {
        Application app = RuntimeEnvironment.getApplication();
        InviteFriendsActivity activity = open(true);
        assertEquals(app.getString(R.string.label_invite_friends_by_share_this_link_to_them),
                ((TextView) activity.findViewById(R.id.tv_sub_title_desc_invite_friends)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_confirm_invite).getVisibility());
        activity.onBackPressed();
        assertFalse("back is ignored", activity.isFinishing());

        activity.findViewById(R.id.tv_skip_invite_friends).performClick();
        Intent room = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("the room opened", room);
        assertEquals(ChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("42", ((ParcelableChatRoom) room.getParcelableExtra(ChatRoomActivity.EXTRA_CHAT_ROOM_DATA)).getId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fromTheRoomPageItHasBackAndNoSkip() {
        Application app = RuntimeEnvironment.getApplication();
        InviteFriendsActivity activity = open(false);
        assertEquals(app.getString(R.string.label_share_this_link_to_your_friends),
                ((TextView) activity.findViewById(R.id.tv_sub_title_desc_invite_friends)).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_skip_invite_friends).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_confirm_invite).getVisibility());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
