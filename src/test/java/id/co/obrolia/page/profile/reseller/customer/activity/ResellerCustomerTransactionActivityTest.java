package id.co.obrolia.page.profile.reseller.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.reseller.adapters.ResellerCustomerTransactionTableAdapter;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerTransactionResponse;
import id.co.obrolia.testing.Waiting;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A reseller customer's transactions: the customer's summary, one table row a transaction, and the
 * row's last ("detail") cell opening that transaction; other cells open nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ResellerCustomerTransactionActivityTest {

    private static ResellerCustomerTransactionResponse transaction(String id, String purchaseId) {
        return new Gson().fromJson("{\"id_3\":\"" + id + "\",\"purchaseId\":\"" + purchaseId + "\",\"purchaseDate\":"
                + "\"2026-12-01 10:00:00\",\"itemName\":\"100 Gems\",\"paymentName\":\"OVO\",\"paymentType\":\"OVO\","
                + "\"total\":15000}", ResellerCustomerTransactionResponse.class);
    }

    @Test
    public void listsTheTransactionsAndOpensOne() {
        // Opened without the customer id its caller gives, so that nothing is fetched: there's no server
        // here.
        ResellerCustomerTransactionActivity activity =
                Robolectric.buildActivity(ResellerCustomerTransactionActivity.class).setup().get();
        activity.onCustomerLoaded(new Gson().fromJson("{\"id\":\"c1\",\"name\":\"Budi Santoso\",\"location\":\"Bandung\","
                + "\"lastPurchase\":\"2026-12-01 10:00:00\",\"totalSales\":30000}", ResellerCustomerResponse.class));
        assertEquals("Budi Santoso", ((TextView) activity.findViewById(R.id.text_customer)).getText().toString());

        activity.onTransactionsLoaded(Arrays.asList(transaction("t1", "TRX-1"), transaction("t2", "TRX-2")));
        ShadowLooper.idleMainLooper();
        TableView table = activity.findViewById(R.id.table_transaction);
        ResellerCustomerTransactionTableAdapter adapter = (ResellerCustomerTransactionTableAdapter) table.getAdapter();
        AbstractViewHolder idCell = adapter.onCreateCellViewHolder(table, adapter.getCellItemViewType(2));
        adapter.onBindCellViewHolder(idCell, adapter.getCellItem(2, 1), 2, 1);
        assertEquals("TRX-2", ((TextView) idCell.itemView.findViewById(R.id.text_table_cell)).getText().toString());

        table.getTableViewListener().onCellClicked(idCell, 2, 1);
        assertNull("a plain cell opened something", shadowOf(activity).getNextStartedActivity());
        AbstractViewHolder detailCell = adapter.onCreateCellViewHolder(table, adapter.getCellItemViewType(5));
        table.getTableViewListener().onCellClicked(detailCell, 5, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the detail cell opened nothing", detail);
        assertEquals(ResellerCustomerTransactionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("t2", ((ResellerCustomerTransactionResponse)
                detail.getSerializableExtra(ResellerCustomerTransactionDetailActivity.transactionExtraKey)).getId());
    }

    @Test
    public void aCustomerThatCannotBeLoadedLeavesTheScreenOpen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResellerCustomerTransactionActivity.class)
                .putExtra("id.co.obrolia.extra_customer_id", "c1");
        ResellerCustomerTransactionActivity activity =
                Robolectric.buildActivity(ResellerCustomerTransactionActivity.class, intent).setup().get();

        Waiting.await(() -> !ShadowDialog.getLatestDialog().isShowing()); // the customer request fails (no server)
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}
