package id.co.obrolia.page.shop.purchase.forgot_pin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.page.shop.purchase_payment.fragment.create_pin.PaymentForgotPinNewConfirmFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.create_pin.PaymentForgotPinNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Forgot PIN: a new PIN is taken twice; a confirmation that differs sends the user back to new-PIN
 * entry, and a matching one is not sent before an OTP request id exists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PurchaseForgotPinActivityTest {

    private static Fragment shown(PurchaseForgotPinActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    @Test
    public void confirmationMustMatchTheNewPin() {
        PurchaseForgotPinActivity activity = Robolectric.buildActivity(PurchaseForgotPinActivity.class).setup().get();

        activity.onNewPinEntered("123456");
        assertTrue(shown(activity) instanceof PaymentForgotPinNewConfirmFragment);

        activity.onConfirmPinEntered("654321");
        assertTrue("a different confirmation goes back to new-PIN entry",
                shown(activity) instanceof PaymentForgotPinNewFragment);

        // Same PIN, but no OTP was requested (no server): nothing is sent and the screen stays.
        activity.onNewPinEntered("123456");
        activity.onConfirmPinEntered("123456");
        assertTrue(shown(activity) instanceof PaymentForgotPinNewConfirmFragment);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmptyPrefixContentKeepsTheScreenOpen() {
        PurchaseForgotPinActivity activity = Robolectric.buildActivity(PurchaseForgotPinActivity.class).setup().get();

        activity.onContentLoaded(new Gson().fromJson("{\"data\":[]}", ContentResponse.class));

        assertFalse(activity.isFinishing());
    }
}
