package com.peldavik.chat.app.ui.presenters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.app.ui.activities.ChatRoomActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The chat service's handling of a call's end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class MainServicePresenterTest {

    @Test
    public void theEndOfAChannelCallLeftDuringThePauseReopensItsRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserData.Companion.getInstance().upadteIsCurrentCallWhenPauseJob(true);
        // the call screen's payload: the call type as text and the room, with no directCall key
        JSONObject data = new JSONObject()
                .put("type", "CHANNEL")
                .put("dgRoomId", "5")
                .put("dgRoomName", "Squad")
                .put("dgChannelId", "9");

        new MainServicePresenter().handleEndVoiceConference(data);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), started.getComponent().getClassName());
    }
}
