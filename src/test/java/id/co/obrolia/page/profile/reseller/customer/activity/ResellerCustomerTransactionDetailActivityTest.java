package id.co.obrolia.page.profile.reseller.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.common.model.NameValuePair;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerTransactionResponse;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.shop.purchase.non_telco.PurchaseGameVoucherActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import transaction.history.adapter.TransactionHistoryDetailAdapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A reseller customer's transaction, opened from its table: the detail rows (a dash for a missing
 * user id; the company rows for a Telkomsel payment), "buy again" shown for a non-telco item, and the
 * standard voucher's purchase opened for the reseller with that transaction.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ResellerCustomerTransactionDetailActivityTest {

    @Test
    public void listsTheTransactionAndBuysItAgain() {
        ResellerCustomerTransactionResponse transaction = new Gson().fromJson("{\"id_3\":\"t9\",\"purchaseId\":\"TRX-9\","
                + "\"purchaseDate\":\"2026-12-01 10:00:00\",\"programName\":\"Game A\",\"itemName\":\"100 Gems\","
                + "\"total\":15000,\"paymentName\":\"Telkomsel Pulsa\",\"paymentType\":\"TSEL\",\"gameId\":\"123\",\"isTelco\":0}",
                ResellerCustomerTransactionResponse.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResellerCustomerTransactionDetailActivity.class)
                .putExtra(ResellerCustomerTransactionDetailActivity.transactionExtraKey, transaction);
        ResellerCustomerTransactionDetailActivity activity =
                Robolectric.buildActivity(ResellerCustomerTransactionDetailActivity.class, intent).setup().get();

        List<String> values = new ArrayList<>();
        for (NameValuePair row : ((TransactionHistoryDetailAdapter) ((RecyclerView) activity.findViewById(R.id.list_transaction))
                .getAdapter()).getContents()) {
            values.add(row.getValue());
        }
        assertEquals("01-12-2026 10:00:00", values.get(0));
        assertEquals("TRX-9", values.get(1));
        assertEquals("-", values.get(8)); // no user id
        assertTrue(values.toString(), values.contains(ContentHelper.getTranslation("app_company_name")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_buy_again).getVisibility());

        activity.onStandardVoucher();
        ShadowActivity.IntentForResult purchase = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PurchaseGameVoucherActivity.class.getName(), purchase.intent.getComponent().getClassName());
        assertEquals(107, purchase.requestCode);
        assertTrue(purchase.intent.getBooleanExtra("id.co.obrolia.extra_reseller", false));
        assertEquals("t9", ((ResellerCustomerTransactionResponse)
                purchase.intent.getSerializableExtra("id.co.obrolia.extra_transaction")).getId());
    }
}
