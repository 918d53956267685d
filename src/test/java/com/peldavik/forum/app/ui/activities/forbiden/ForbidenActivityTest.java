package com.peldavik.forum.app.ui.activities.forbiden;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.peldavik.forum.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import id.co.obrolia.AppApplication;

/** The forbidden screen, opened the way the post sheet opens it: its only way on is back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ForbidenActivityTest {

    @Test
    public void continueLeavesTheForbiddenScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForbidenActivity.class);
        ForbidenActivity activity = Robolectric.buildActivity(ForbidenActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btn_continue).performClick();

        assertTrue(activity.isFinishing());
    }
}
