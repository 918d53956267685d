package com.peldavik.chat.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import id.co.obrolia.presentation.page.login.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The chat's first page for a user not signed in: creating a room asks to sign in first, and
 * agreeing opens the app's sign-in, which then goes on to creating the room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class ChatOnBoardingActivityTest {

    @Test
    public void createRoomAsksToSignInAndOpensSignInForIt() {
        Application app = RuntimeEnvironment.getApplication();
        ChatOnBoardingActivity activity = Robolectric.buildActivity(ChatOnBoardingActivity.class,
                new Intent(app, ChatOnBoardingActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();

        activity.findViewById(com.peldavik.chat.R.id.ll_create_room_button).performClick();
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("sign-in asked", asked);
        assertTrue(asked.isShowing());
        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        Intent login = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull("sign-in opened", login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("create_room", login.getStringExtra("id.co.obrolia.extra_payload_chat_room"));
        assertTrue(login.getBooleanExtra("id.co.obrolia.extra_go_to_chat_room", false));
    }
}
