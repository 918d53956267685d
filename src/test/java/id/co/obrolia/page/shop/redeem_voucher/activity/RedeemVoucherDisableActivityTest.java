package id.co.obrolia.page.shop.redeem_voucher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
 * The page shown where voucher redeem is off in the app: its link opens the web redeem page in the browser, in a
 * task of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class RedeemVoucherDisableActivityTest {

    @Test
    public void linkOpensTheWebRedeemPage() {
        RedeemVoucherDisableActivity activity = Robolectric.buildActivity(RedeemVoucherDisableActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedeemVoucherDisableActivity.class)).setup().get();

        activity.findViewById(R.id.text_url).performClick();
        ShadowLooper.idleMainLooper();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://link.portal.example/top-up", browser.getDataString());
        assertTrue((browser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
