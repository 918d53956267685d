package com.peldavik.chat.app.ui.v2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import com.peldavik.chat.R;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule;
import com.peldavik.chat.app.misc.ParcelableChatRoom;
import com.peldavik.chat.data.payload.db.entities.Profile;
import io.reactivex.schedulers.Schedulers;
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
 * The other user's page opened from a personal chat: their name; when the user has blocked them the
 * block action reads "unblock" and mute and invite are off; otherwise "block" with both on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class UserDetailV2ActivityTest {

    private static UserDetailV2Activity open(boolean blocking) {
        ParcelableChatRoom dm = new ParcelableChatRoom("77", "", false, false, false, false, false, true,
                "Budi Santoso", "", 0L, "", 2, null, false, 0, null, "", false, "all", "pu9", blocking, false,
                "", "", 0, "budi", "Budi Santoso", "pu9");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserDetailV2Activity.Companion.launch(host, dm);
        Intent launched = Shadows.shadowOf(host).getNextStartedActivity();
        UserDetailV2Activity activity = Robolectric.buildActivity(UserDetailV2Activity.class, launched).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void aBlockedUserCanOnlyBeUnblocked() {
        Application app = RuntimeEnvironment.getApplication();
        UserDetailV2Activity blocked = open(true);
        assertEquals("Budi Santoso", ((TextView) blocked.findViewById(R.id.tvAppBarTitle)).getText().toString());
        assertEquals(app.getString(R.string.label_unblock),
                ((TextView) blocked.findViewById(R.id.tv_block_user)).getText().toString());
        assertFalse(blocked.findViewById(R.id.tv_mute_user).isEnabled());
        assertFalse(blocked.findViewById(R.id.tv_invite_friend).isEnabled());

        UserDetailV2Activity stranger = open(false);
        assertEquals(app.getString(R.string.label_block),
                ((TextView) stranger.findViewById(R.id.tv_block_user)).getText().toString());
        assertTrue(stranger.findViewById(R.id.tv_mute_user).isEnabled());
    }

    @Test
    public void theAboutPageStillShowsTheUsersBadgeAfterTheScreenIsRecreated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new AppModule().provideDb(app).profileDao().insertProfile(new Profile("pu9", false, "Legenda", null, null, 0, null))
                .subscribeOn(Schedulers.io()).blockingGet();
        ParcelableChatRoom dm = new ParcelableChatRoom("77", "", false, false, false, false, false, true,
                "Budi Santoso", "", 0L, "", 2, null, false, 0, null, "", false, "all", "pu9", false, false,
                "", "", 0, "budi", "Budi Santoso", "pu9");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserDetailV2Activity.Companion.launch(host, dm);
        ActivityController<UserDetailV2Activity> screen =
                Robolectric.buildActivity(UserDetailV2Activity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup();
        for (int i = 0; i < 10; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(100); }

        // the system builds the about page again, as after a rotation
        UserDetailV2Activity recreated = screen.recreate().get();
        for (int i = 0; i < 10; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(100); }

        assertEquals("Legenda", ((TextView) recreated.findViewById(R.id.tv_badge_name)).getText().toString());
    }
}
