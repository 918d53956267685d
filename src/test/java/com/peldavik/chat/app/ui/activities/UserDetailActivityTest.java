package com.peldavik.chat.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * A user's page (first version): their name, no groups in common before the server answers, block
 * and report hidden (this release, drop 3, hides them); back closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class UserDetailActivityTest {

    @Test
    public void showsTheUserAndBackCloses() {
        Application app = RuntimeEnvironment.getApplication();
        ParcelableChatRoom dm = new ParcelableChatRoom("77", "", false, false, false, false, false, true,
                "Budi Santoso", "", 0L, "", 2, null, false, 0, null, "", false, "all", "pu9", false, false,
                "", "", 0, "budi", "Budi Santoso", "pu9");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserDetailActivity.Companion.launch(host, dm);
        Intent launched = Shadows.shadowOf(host).getNextStartedActivity();
        UserDetailActivity activity = Robolectric.buildActivity(UserDetailActivity.class, launched).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("Budi Santoso", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(app.getString(R.string.label_groups_in_common, "0"),
                ((TextView) activity.findViewById(R.id.tv_groups_in_common)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.cl_block_user).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cl_report_user).getVisibility());
        activity.findViewById(R.id.ib_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
