package com.peldavik.chat.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import com.peldavik.chat.app.ui.v2.activities.FindRoomsV2Activity;
import com.peldavik.chat.app.ui.v2.activities.JoinRoomByLinkActivity;
import com.peldavik.chat.app.ui.v2.activities.RoutingChatRoomActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The chat's link handler: each kind of chat link opens its screen with the link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class DeeplinkActivityTest {

    private static Intent routed(String link) {
        Application app = RuntimeEnvironment.getApplication();
        DeeplinkActivity activity = Robolectric.buildActivity(DeeplinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link), app, DeeplinkActivity.class)).setup().get();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("routed " + link, next);
        return next;
    }

    @Test
    public void eachChatLinkOpensItsScreen() {
        Intent dm = routed("chatapp://room-chat/dm/123");
        assertEquals(RoutingChatRoomActivity.class.getName(), dm.getComponent().getClassName());
        assertEquals(RoutingChatRoomActivity.EXTRA_GO_TO_PERSONAL_CHAT, dm.getStringExtra(RoutingChatRoomActivity.EXTRA_GO_TO_PAGE));
        assertEquals("chatapp://room-chat/dm/123", dm.getStringExtra("id.co.obrolia.deeplink.uri"));

        Intent join = routed("https://link.chatportal.example/chat?join=Ctdse");
        assertEquals(JoinRoomByLinkActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("https://link.chatportal.example/chat?join=Ctdse", join.getStringExtra("id.co.obrolia.deeplink.uri"));
        assertTrue(join.getBooleanExtra("id.co.obrolia.deeplink_or_pushnotif", false));

        Intent discovery = routed("chatapp://room-chat/discovery");
        assertEquals(FindRoomsV2Activity.class.getName(), discovery.getComponent().getClassName());
    }

    @Test
    public void aDirectMessageLinkWithAQueryOpensThePersonalChat() {
        Intent dm = routed("chatapp://room-chat/dm/123?from=share");
        assertEquals(RoutingChatRoomActivity.class.getName(), dm.getComponent().getClassName());
        assertEquals(RoutingChatRoomActivity.EXTRA_GO_TO_PERSONAL_CHAT, dm.getStringExtra(RoutingChatRoomActivity.EXTRA_GO_TO_PAGE));
        assertEquals("chatapp://room-chat/dm/123?from=share", dm.getStringExtra("id.co.obrolia.deeplink.uri"));
    }
}
