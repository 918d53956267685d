package com.peldavik.chat.app.ui.v2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The chat's routing screen: a link to a game's rooms looks the game up; when the chat server can't
 * give it (none here), it opens the room discovery searching that game's name and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class RoutingChatRoomActivityTest {

    @Test
    public void aGameLinkTheServerCantResolveOpensRoomDiscoverySearchingItsName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RoutingChatRoomActivity.Companion.launchFindRoomDiscovery(host, "Mobile Legends", null);
        Intent launched = Shadows.shadowOf(host).getNextStartedActivity();

        RoutingChatRoomActivity activity = Robolectric.buildActivity(RoutingChatRoomActivity.class, launched)
                .setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null) Thread.sleep(100);
        }

        assertNotNull("room discovery opened", next);
        assertEquals(RoomDiscoveryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Mobile Legends", next.getStringExtra(RoomDiscoveryActivity.EXTRA_GAME_NAME));
        assertTrue(activity.isFinishing());
    }
}
