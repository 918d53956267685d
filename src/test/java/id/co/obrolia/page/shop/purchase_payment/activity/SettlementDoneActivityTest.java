package id.co.obrolia.page.shop.purchase_payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.preference.Auth0Preference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.constants.TransactionStatus;
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest;
import id.co.obrolia.page.shop.purchase.model.SettlementModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The purchase result page: shows the purchase from its intent and picks the ticket button group for a
 * tournament ticket invoice; signed out it closes at once. (PAID/PENDING/FAILED read translations and the
 * buttons' click needs Button views, both added in session 6 after this fast loop's resources.)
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
    public void showsThePurchaseAndItsTicketButton() {
        signIn();
        SettlementModel settlement = settlement(TransactionStatus.SUCCESS);
        settlement.setTournamentInvoice(true);
        settlement.setOfflineTicket(true);
        settlement.setGameIdAccount("12345");
        settlement.setGameZoneIdAccount("6789");
        SettlementDoneActivity activity = open(settlement);
        assertEquals("Diamonds", ((TextView) activity.findViewById(R.id.text_product_name)).getText().toString());
        assertEquals("TRX-1", ((TextView) activity.findViewById(R.id.txt_purchase_buyer_id)).getText().toString());
        assertEquals("12345 - 6789", ((TextView) activity.findViewById(R.id.text_account_id)).getText().toString());
        // Exactly one button group: the offline-ticket one for a tournament ticket invoice.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.constraintLayout_offline_ticket).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.constraintLayout_non_reseller).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.constraintLayout_join_tournament).getVisibility());
    }

    @Test
    public void signedOutItClosesAtOnce() {
        SettlementDoneActivity activity = open(settlement(TransactionStatus.PAID));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
