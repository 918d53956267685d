package id.co.obrolia.page.esport.redeem_ticket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.redeem.RedeemTicketCodeResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Redeem a tournament ticket by code (opened from the tournament detail's "redeem with code"): a code
 * shorter than three characters is refused with a warning and nothing opens; a redeemed code opens the
 * ticket (its invoice and tournament) and closes the form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class RedeemTicketActivityTest {

    @Test
    public void shortCodeIsRefusedAndARedeemedCodeOpensItsTicket() {
        RedeemTicketActivity activity = Robolectric.buildActivity(RedeemTicketActivity.class).setup().get();
        ShadowLooper.idleMainLooper(); // the how-to content request fails (no server)

        ((EditText) activity.findViewById(R.id.field_ticket_code)).setText("AB");
        ((EditText) activity.findViewById(R.id.field_email)).setText("budi@example.com");
        ((EditText) activity.findViewById(R.id.field_phone_number)).setText("081234567890");
        assertTrue(activity.findViewById(R.id.button_redeem).isEnabled());
        activity.findViewById(R.id.button_redeem).performClick();
        ShadowLooper.idleMainLooper(); // re-arms ButterKnife's shared click debounce
        String toast = ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString();
        assertEquals("Ticket code must have at least 3 characters", toast);
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onRedeemSuccess(new Gson().fromJson("{\"code\":\"TSL-123\",\"invoice\":{\"id\":\"inv-7\","
                + "\"tournament\":{\"slug\":\"cup-satu\"}}}", RedeemTicketCodeResponse.class));
        android.content.Intent ticket = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedeemTicketSuccessActivity.class.getName(), ticket.getComponent().getClassName());
        assertEquals("inv-7", ticket.getStringExtra("id.co.obrolia.extra_redeem_ticket_invoice_id"));
        assertEquals("cup-satu", ticket.getStringExtra("id.co.obrolia.extra_redeem_ticket_slug"));
        assertTrue(activity.isFinishing());
    }
}
