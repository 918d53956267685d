package id.co.obrolia.page.profile.reseller.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Saving a purchase to an existing customer (from the purchase's done page): the customer picker is
 * shown, the done page follows once the purchase is linked, and closing it reports success.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ResellerCustomerSaveActivityTest {

    private static String shown(ResellerCustomerSaveActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_content).getClass().getSimpleName();
    }

    @Test
    public void savesToAnExistingCustomerAndReportsSuccess() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResellerCustomerSaveActivity.class)
                .putExtra("id.co.obrolia.extra_existing_customer", true);
        ResellerCustomerSaveActivity activity =
                Robolectric.buildActivity(ResellerCustomerSaveActivity.class, intent).setup().get();
        assertEquals("ResellerCustomerUpdateFragment", shown(activity));

        activity.onLinkComplete();
        assertEquals("ResellerCustomerUpdateDoneFragment", shown(activity));

        activity.finishWithResult();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
