package com.peldavik.chat.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.peldavik.chat.R;
import com.peldavik.chat.app.misc.ParcelableChatRoom;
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
 * A room's settings: general, member and channel tabs; the general tab starts with the room's name, also
 * after a rotation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class RoomSettingActivityTest {

    private static ParcelableChatRoom room(String id, String name) {
        return new ParcelableChatRoom(id, "u" + id, true, true, false, false, false, true,
                name, "", 1L, "maker", 5, null, false, 1, null, "", false, "all", "", false, false,
                "", "", 0, "", "", "");
    }

    /** The settings of the room, as its launcher opens them. */
    private static Intent launched(ParcelableChatRoom room) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RoomSettingActivity.Companion.launch(host, room, false);
        return Shadows.shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void theGeneralTabShowsTheRoomsName() {
        Application app = RuntimeEnvironment.getApplication();
        RoomSettingActivity activity = Robolectric.buildActivity(RoomSettingActivity.class,
                launched(room("42", "Squad Mabar"))).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(app.getString(R.string.label_room_setting),
                ((TextView) activity.findViewById(R.id.tvAppBarTitle)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tl_room_setting);
        assertEquals(3, tabs.getTabCount());
        assertEquals(app.getString(R.string.label_general), tabs.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.label_channel), tabs.getTabAt(2).getText().toString());
        assertEquals("Squad Mabar", ((TextView) activity.findViewById(R.id.et_room_name)).getText().toString());
    }

    @Test
    public void theSettingsComeBackAfterARotation() {
        ActivityController<RoomSettingActivity> screen =
                Robolectric.buildActivity(RoomSettingActivity.class, launched(room("42", "Squad Mabar"))).setup();
        ShadowLooper.idleMainLooper();

        // the system makes the tabs' fragments again through their no-argument constructors
        RoomSettingActivity activity = screen.recreate().get();
        ShadowLooper.idleMainLooper();

        assertEquals("Squad Mabar", ((TextView) activity.findViewById(R.id.et_room_name)).getText().toString());
        assertNotNull(activity.findViewById(R.id.chip_group_member_status));
    }

    @Test
    public void settingsAskedForAnotherRoomWhileOneRoomsAreOpenShowThatRoom() {
        ActivityController<RoomSettingActivity> open =
                Robolectric.buildActivity(RoomSettingActivity.class, launched(room("42", "Squad Mabar"))).setup();
        ShadowLooper.idleMainLooper();

        // brought forward by the launch for room 43
        open.newIntent(launched(room("43", "Rank Push")));
        ShadowLooper.idleMainLooper();

        assertTrue(open.get().isFinishing());
        Intent next = Shadows.shadowOf(open.get()).getNextStartedActivity();
        RoomSettingActivity activity = Robolectric.buildActivity(RoomSettingActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Rank Push", ((TextView) activity.findViewById(R.id.et_room_name)).getText().toString());
    }
}
