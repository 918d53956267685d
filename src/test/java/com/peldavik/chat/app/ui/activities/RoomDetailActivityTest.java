package com.peldavik.chat.app.ui.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.peldavik.chat.R;
import com.peldavik.chat.app.misc.ParcelableChatRoom;
import com.peldavik.chat.app.misc.UserData;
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
 * A room's detail page (opened from the join list): the room's name and maker; a member may leave
 * or report the room, its maker can do neither.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class RoomDetailActivityTest {

    // The screen refreshes its list from a java.util.Timer that only onDestroy cancels; left open, that
    // timer keeps posting to the main looper of the tests that run after this one.
    private final List<ActivityController<RoomDetailActivity>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<RoomDetailActivity> screen : opened) screen.pause().stop().destroy();
    }

    private RoomDetailActivity open(long creatorId) {
        ParcelableChatRoom room = new ParcelableChatRoom("42", "u42", true, true, false, false, false, true,
                "Squad Mabar", "", creatorId, "maker", 5, null, false, 1, null, "", false, "all", "", false, false,
                "", "", 0, "", "", "");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RoomDetailActivity.Companion.launch(host, room, null);
        Intent launched = Shadows.shadowOf(host).getNextStartedActivity();
        ActivityController<RoomDetailActivity> screen = Robolectric.buildActivity(RoomDetailActivity.class, launched).setup();
        opened.add(screen);
        RoomDetailActivity activity = screen.get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void aMemberMayLeaveOrReportTheRoomItsMakerMayNot() {
        Application app = RuntimeEnvironment.getApplication();
        long me = UserData.Companion.getInstance().getUserId();

        RoomDetailActivity asMember = open(me + 1);
        assertEquals("Squad Mabar", ((TextView) asMember.findViewById(R.id.header_room_name)).getText().toString());
        assertEquals(app.getString(R.string.chat_by, "maker"),
                ((TextView) asMember.findViewById(R.id.header_room_sub_info)).getText().toString());
        assertEquals(View.VISIBLE, asMember.findViewById(R.id.ll_leave_room_button).getVisibility());
        assertEquals(View.VISIBLE, asMember.findViewById(R.id.ll_report_room_button).getVisibility());

        RoomDetailActivity asMaker = open(me);
        assertEquals(View.GONE, asMaker.findViewById(R.id.ll_leave_room_button).getVisibility());
        assertEquals(View.GONE, asMaker.findViewById(R.id.ll_report_room_button).getVisibility());
    }
}
