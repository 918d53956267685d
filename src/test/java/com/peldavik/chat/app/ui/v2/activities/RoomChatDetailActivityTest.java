package com.peldavik.chat.app.ui.v2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.peldavik.chat.R;
import com.peldavik.chat.app.misc.ParcelableChatRoom;
import com.peldavik.chat.app.ui.activities.InviteFriendsActivity;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A room's detail page: the room's name and member count from the room it was opened with, its
 * members/links/media tabs; invite opens the invite screen for that room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class RoomChatDetailActivityTest {

    @Test
    public void showsTheRoomAndInviteOpensInviteFriendsForIt() {
        Application app = RuntimeEnvironment.getApplication();
        ParcelableChatRoom room = new ParcelableChatRoom("42", "u42", true, true, false, false, false, true,
                "Squad Mabar", "", 1L, "maker", 5, null, false, 1, null, "", false, "all", "", false, false,
                "", "", 0, "", "", "");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RoomChatDetailActivity.Companion.launch(host, room, new ArrayList<>(), null, false);
        Intent launched = Shadows.shadowOf(host).getNextStartedActivity();

        RoomChatDetailActivity activity = Robolectric.buildActivity(RoomChatDetailActivity.class, launched)
                .setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("Squad Mabar", ((TextView) activity.findViewById(R.id.tvAppBarTitle)).getText().toString());
        assertEquals(app.getString(R.string.label_count_members_room, "5"),
                ((TextView) activity.findViewById(R.id.text_sub_app_bar_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_private_room).getVisibility());
        TabLayout tabs = activity.findViewById(R.id.tl_chat_detail);
        assertEquals(3, tabs.getTabCount());
        assertEquals(app.getString(R.string.label_members), tabs.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.label_media), tabs.getTabAt(2).getText().toString());

        activity.findViewById(R.id.tv_invite).performClick();
        Intent invite = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("invite opened", invite);
        assertEquals(InviteFriendsActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("42", ((ParcelableChatRoom) invite.getParcelableExtra("chatRoomData")).getId());
    }
}
