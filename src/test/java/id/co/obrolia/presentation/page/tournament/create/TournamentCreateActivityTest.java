package id.co.obrolia.presentation.page.tournament.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.tournament.create2.TournamentCreateFragment;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.helper.view.ContentHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Tournament create: the screen opens on step one (the info form); "next" with the form empty is
 * refused by the step-one presenter, which names the missing tournament name, and the screen stays
 * on step one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TournamentCreateActivityTest {

    @Test
    public void nextWithoutANameWarnsAndStaysOnStepOne() {
        TournamentCreateActivity activity =
                Robolectric.buildActivity(TournamentCreateActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container)
                instanceof TournamentCreateFragment);

        activity.findViewById(R.id.button_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String toast = ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage))
                .getText().toString();
        assertEquals(String.format(
                ContentHelper.getTranslation("label_tournament_save_tournament_info_failure_template"),
                ContentHelper.getTranslation("label_field_name_cannot_empty")), toast);
        assertEquals(1, activity.getStep());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container)
                instanceof TournamentCreateFragment);
    }
}
