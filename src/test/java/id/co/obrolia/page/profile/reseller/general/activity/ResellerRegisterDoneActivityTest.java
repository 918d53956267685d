package id.co.obrolia.page.profile.reseller.general.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.reseller.register.ResellerCheckStatusRegistrationResponse;
import id.co.obrolia.helper.view.ContentHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * After registering as a reseller: checking the status of a registration not yet accepted says it is
 * in progress and keeps the page; "back to home" closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ResellerRegisterDoneActivityTest {

    @Test
    public void saysARegistrationInReviewIsInProgress() {
        ResellerRegisterDoneActivity activity = Robolectric.buildActivity(ResellerRegisterDoneActivity.class).setup().get();

        activity.onRegistrationStatusChecked(new Gson().fromJson("{\"idRequest\":\"r1\",\"isAccepted\":0}",
                ResellerCheckStatusRegistrationResponse.class));
        assertEquals(ContentHelper.getTranslation("reseller_message_register_on_progress"),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.button_back_to_home).performClick();
        ShadowLooper.idleMainLooper(); // the debounced click re-arms (a static flag) on the next loop
        assertTrue(activity.isFinishing());
    }
}
