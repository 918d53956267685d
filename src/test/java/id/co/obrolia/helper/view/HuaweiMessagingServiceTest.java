package id.co.obrolia.helper.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.push.RemoteMessage;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount;

import id.co.obrolia.AppApplication;
import id.co.obrolia.testing.SignedIn;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Pushes: each push service takes its SDK's messaging events; a chat push that Huawei's push service delivers goes
 * to the chat module, which posts its notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class HuaweiMessagingServiceTest {

    private static String serviceFor(String action) {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().queryIntentServices(new Intent(action).setPackage(app.getPackageName()), 0)
                .get(0).serviceInfo.name;
    }

    @Test
    public void eachPushServiceTakesItsSdksMessagingEvents() {
        assertEquals(MessagingService.class.getName(), serviceFor("com.google.firebase.MESSAGING_EVENT"));
        assertEquals(HuaweiMessagingService.class.getName(), serviceFor("com.huawei.push.action.MESSAGING_EVENT"));
    }

    @Test
    public void aChatPushPostsItsNotification() throws Exception {
        // signed in to the app and to chat (the chat stand-in signs in only through its server)
        UserData user = UserData.Companion.getInstance();
        String userName = user.getUserName();
        SignedIn.user();
        user.updateUsername("budigamer");
        Field account = PeldavikCore.class.getDeclaredField("account");
        account.setAccessible(true);
        account.set(null, new PeldavikAccount());
        try {
            assertANotificationFollows();
        } finally {
            account.set(null, null);
            SignedIn.out();
            user.setUserName(userName);
        }
    }

    private static void assertANotificationFollows() throws Exception {
        Bundle data = new Bundle();
        data.putString("type", "peldavik_room_suspend");
        data.putString("id", "peldavik_room_suspend");
        data.putString("title", "Room suspended");
        data.putString("body", "Mabar room is suspended");
        data.putString("languages", "{\"en\":{\"title\":\"Room suspended\",\"body\":\"Mabar room is suspended\",\"peldavik_room_id\":\"77\"}}");

        Robolectric.setupService(HuaweiMessagingService.class).onMessageReceived(new RemoteMessage(data));
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        for (int i = 0; i < 100 && notifications.getAllNotifications().isEmpty(); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(1, notifications.getAllNotifications().size());
        assertEquals("Room suspended", notifications.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }
}
