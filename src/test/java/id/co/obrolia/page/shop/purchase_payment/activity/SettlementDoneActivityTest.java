package id.co.obrolia.page.shop.purchase_payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.preference.Auth0Preference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.constants.TransactionStatus;
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest;
import id.co.obrolia.page.esport.redeem_ticket.activity.RedeemTicketSuccessActivity;
import id.co.obrolia.page.shop.purchase.model.SettlementModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The purchase result page: a failed payment shows the failure and the server's message, done returns
 * the settlement (result 200), the ticket button opens the tournament ticket; signed out it closes at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class SettlementDoneActivityTest {

    private static SettlementDoneActivity open(SettlementModel settlement) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettlementDoneActivity.class)
                .putExtra("id.co.obrolia.extra_settlement", settlement);
        return Robolectric.buildActivity(SettlementDoneActivity.class, intent).setup().get();
    }

    private static void signIn() {
        new Auth0Preference(RuntimeEnvironment.getApplication())
                .saveToken(new AuthenticationTokenSavingRequest("access", "refresh", "id", 3600L));
    }

    private static SettlementModel settlement(TransactionStatus status) {
        SettlementModel settlement = new SettlementModel();
        settlement.setTransactionStatus(status);
        settlement.setProductName("Diamonds");
        settlement.setTransactionCode("TRX-1");
        settlement.setMessage("Balance too low");
        return settlement;
    }

    @Test
    public void failedPaymentShowsTheMessageAndDoneReturnsTheSettlement() {
        signIn();
        SettlementDoneActivity activity = open(settlement(TransactionStatus.FAILED));
        TextView error = activity.findViewById(R.id.text_settlement_message_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Balance too low", error.getText().toString());
        assertEquals("Payment failed", ((TextView) activity.findViewById(R.id.textView1)).getText().toString());
        assertEquals("Diamonds", ((TextView) activity.findViewById(R.id.text_product_name)).getText().toString());
        assertEquals("TRX-1", ((TextView) activity.findViewById(R.id.txt_purchase_buyer_id)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.constraintLayout_non_reseller).getVisibility());

        activity.findViewById(R.id.button_done).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // re-arms ButterKnife's shared click debounce
        assertTrue(activity.isFinishing());
        assertEquals(200, shadowOf(activity).getResultCode());
        SettlementModel back = (SettlementModel) shadowOf(activity).getResultIntent()
                .getSerializableExtra("id.co.obrolia.extra_settlement");
        assertEquals("TRX-1", back.getTransactionCode());
    }

    @Test
    public void ticketButtonOpensTheTournamentTicket() {
        signIn();
        SettlementModel settlement = settlement(TransactionStatus.PAID);
        settlement.setTournamentInvoice(true);
        settlement.setOfflineTicket(true);
        settlement.setTournamentSlug("cup-1");
        settlement.setTournamentInvoiceId("inv-9");
        SettlementDoneActivity activity = open(settlement);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.constraintLayout_offline_ticket).getVisibility());

        activity.findViewById(R.id.button_view_ticket).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ticket = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedeemTicketSuccessActivity.class.getName(), ticket.getComponent().getClassName());
        assertEquals("cup-1", ticket.getStringExtra("id.co.obrolia.extra_redeem_ticket_slug"));
        assertEquals("inv-9", ticket.getStringExtra("id.co.obrolia.extra_redeem_ticket_invoice_id"));
    }

    @Test
    public void signedOutItClosesAtOnce() {
        SettlementDoneActivity activity = open(settlement(TransactionStatus.PAID));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
