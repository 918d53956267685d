package com.peldavik.chat.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.peldavik.chat.R;
import com.peldavik.chat.app.misc.ParcelableChatRoom;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Creating a channel in a room: create is enabled only for a valid name (3 or more letters, digits,
 * '-' or '_'); making the channel private shows the member picker row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class CreateChannelActivityTest {

    private static void typed(EditText field, String text) {
        field.setText(text);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // the name is read after a 500 ms pause
    }

    @Test
    public void aValidNameEnablesCreateAndPrivateShowsTheMemberPicker() {
        Application app = RuntimeEnvironment.getApplication();
        ParcelableChatRoom room = new ParcelableChatRoom("42", "u42", true, true, false, false, false, true,
                "Squad Mabar", "", 1L, "maker", 5, null, false, 1, null, "", false, "all", "", false, false,
                "", "", 0, "", "", "");
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CreateChannelActivity.Companion.launch(host, room, null, 0, false);
        Intent launched = Shadows.shadowOf(host).getNextStartedActivity();
        CreateChannelActivity activity = Robolectric.buildActivity(CreateChannelActivity.class, launched)
                .setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(app.getString(R.string.create_new_channel),
                ((TextView) activity.findViewById(R.id.tvAppBarTitle)).getText().toString());
        View create = activity.findViewById(R.id.btn_create_channel);
        EditText name = activity.findViewById(R.id.et_channel_name);

        typed(name, "ab");
        assertFalse("too short", create.isEnabled());
        typed(name, "mabar_malam");
        assertTrue(create.isEnabled());

        assertEquals(View.GONE, activity.findViewById(R.id.ll_selected_member).getVisibility());
        ((SwitchMaterial) activity.findViewById(R.id.sc_is_private_channel)).setChecked(true);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_selected_member).getVisibility());
    }
}
