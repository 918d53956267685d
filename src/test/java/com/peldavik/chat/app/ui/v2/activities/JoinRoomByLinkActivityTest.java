package com.peldavik.chat.app.ui.v2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import com.peldavik.chat.R;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Joining a room by an invitation link that came as a deeplink: a valid link is shown rewritten to
 * the room's join address (chat.properties' join_url_prod + the room's id) and join is enabled; a
 * link of another site is not taken.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class JoinRoomByLinkActivityTest {

    private static JoinRoomByLinkActivity open(String link) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, JoinRoomByLinkActivity.class).putExtra("id.co.obrolia.deeplink.uri", link);
        JoinRoomByLinkActivity activity = Robolectric.buildActivity(JoinRoomByLinkActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); // the link field is read after 100 ms
        return activity;
    }

    private static String link(JoinRoomByLinkActivity activity) {
        return ((TextView) activity.findViewById(R.id.et_link_invitation)).getText().toString();
    }

    @Test
    public void aValidInvitationLinkBecomesTheRoomsJoinLink() {
        JoinRoomByLinkActivity valid = open("https://link.chatapp.example/chat?join=Ctdse");
        assertEquals("https://room-chat.example/join/Ctdse", link(valid));
        assertTrue(valid.findViewById(R.id.btn_join_room).isEnabled());

        JoinRoomByLinkActivity foreign = open("https://elsewhere.example/chat?join=Ctdse");
        assertEquals("", link(foreign));
    }
}
