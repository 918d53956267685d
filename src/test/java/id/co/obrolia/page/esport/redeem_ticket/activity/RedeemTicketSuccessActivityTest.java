package id.co.obrolia.page.esport.redeem_ticket.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import id.co.obrolia.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The redeemed ticket, opened for an invoice of a tournament: saving or opening the ticket before its invoice
 * has come does nothing (and the screen stays).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class RedeemTicketSuccessActivityTest {

    @Test
    public void savingOrOpeningTheTicketBeforeTheInvoiceComesDoesNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedeemTicketSuccessActivity.class)
                .putExtra("id.co.obrolia.extra_redeem_ticket_invoice_id", "inv-9")
                .putExtra("id.co.obrolia.extra_redeem_ticket_slug", "cup-satu");
        RedeemTicketSuccessActivity activity = Robolectric.buildActivity(RedeemTicketSuccessActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(); // the invoice request fails (no server)

        activity.downloadTicket();
        activity.printTicket();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
