package com.peldavik.chat.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.peldavik.chat.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Adding a game that isn't listed: add is enabled once a name is typed; adding locks the name while it is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class CreateCustomGameActivityTest {

    @Test
    public void aTypedNameCanBeAddedAndIsLockedWhileSent() {
        Application app = RuntimeEnvironment.getApplication();
        CreateCustomGameActivity activity = Robolectric.buildActivity(CreateCustomGameActivity.class,
                new Intent(app, CreateCustomGameActivity.class)).setup().get();
        assertEquals(app.getString(R.string.create_room_add_custom_game),
                ((TextView) activity.findViewById(R.id.tvAppBarTitle)).getText().toString());

        EditText name = activity.findViewById(R.id.et_game_name_input);
        name.setText("Valo");
        name.setText("");
        assertFalse("no name", activity.findViewById(R.id.btn_add_custom_game).isEnabled());
        name.setText("Valorant");
        assertTrue(activity.findViewById(R.id.btn_add_custom_game).isEnabled());
        activity.findViewById(R.id.btn_add_custom_game).performClick();
        assertFalse("locked while sent", name.isEnabled());
    }
}
