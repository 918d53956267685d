package id.co.obrolia.presentation.page.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.confirmation.ConfirmationDialogFragment;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The booster screen opens through its subcomponent and, on a first visit, asks to agree to the feature. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class BoosterLandingActivityTest {

    @Test
    public void firstVisitShowsTheFeatureDescriptionDialog() {
        BoosterLandingActivity activity = Robolectric.buildActivity(BoosterLandingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        TextView title = activity.findViewById(R.id.tvAppBarTitle);
        assertEquals(activity.getString(R.string.booster_landing_title), title.getText().toString());

        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("BoosterDescriptionDialog");
        assertTrue("description dialog shown, got " + dialog, dialog instanceof ConfirmationDialogFragment);
        assertTrue(((ConfirmationDialogFragment) dialog).getShowsDialog());
    }
}
