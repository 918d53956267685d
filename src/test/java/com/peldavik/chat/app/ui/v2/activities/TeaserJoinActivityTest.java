package com.peldavik.chat.app.ui.v2.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.peldavik.chat.R;
import com.peldavik.chat.app.misc.ParcelableChatRoom;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The teaser of a room the user hasn't joined (opened from discovery): its name, caption, member
 * and channel counts, and one avatar slot for each of the members it highlights (five slots).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class TeaserJoinActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRoomAndAnAvatarForEachHighlightedMember() {
        Application app = RuntimeEnvironment.getApplication();
        ParcelableChatRoom room = new ParcelableChatRoom("42", "u42", true, true, false, false, false, false,
                "Squad Mabar", "", 1L, "maker", 5, null, false, 3, null, "Mabar tiap malam", false, "all", "",
                false, false, "", "", 0, "", "", "");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TeaserJoinActivity.Companion.launch(host, room,
                Arrays.asList("https://cdn.example/a.png", "https://cdn.example/b.png", "https://cdn.example/c.png"),
                Intent.FLAG_ACTIVITY_NEW_TASK, false);
        Intent launched = Shadows.shadowOf(host).getNextStartedActivity();
        TeaserJoinActivity activity = Robolectric.buildActivity(TeaserJoinActivity.class, launched).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("Squad Mabar", text(activity, R.id.tv_name_room));
        assertEquals("Mabar tiap malam", text(activity, R.id.tv_caption_room));
        assertEquals(app.getString(R.string.label_total_count_members, "5"), text(activity, R.id.tv_count_members));
        assertEquals(app.getString(R.string.label_count_channels, "3"), text(activity, R.id.tv_count_channels));
        assertEquals(app.getString(R.string.info_join_with_other_players), text(activity, R.id.tv_text_greeting_teaser));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_member_3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_member_4).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_member_5).getVisibility());
    }
}
