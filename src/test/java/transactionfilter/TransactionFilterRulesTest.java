package transactionfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.FrameLayout;

import app.transaction.filter.TransactionStatusOption;
import id.co.obrolia.AppApplication;
import id.co.obrolia.page.profile.transaction.filter.holder.FilterTransactionHistoryViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rules the transaction-history filters rest on: one option at most is picked (picking another
 * moves the pick, picking the picked one clears it); the stored filter preselects its option by
 * label, ignoring case; the load-more row is dropped; products map to options by id and name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TransactionFilterRulesTest {

    private static List<TransactionStatusOption> options() {
        return new ArrayList<>(Arrays.asList(
                new TransactionStatusOption("paid", "Paid", false),
                new TransactionStatusOption("failed", "Failed", false),
                new TransactionStatusOption("pending", "Pending", false)));
    }

    @Test
    public void keepsAtMostOnePick() {
        FilterTransactionAdapter adapter = new FilterTransactionAdapter();
        adapter.addAll(options());
        assertNull(adapter.getSelectedItem());

        adapter.toggleSelection(0);
        assertEquals("paid", adapter.getSelectedItem().getStatusId());
        adapter.toggleSelection(2);
        assertEquals("pending", adapter.getSelectedItem().getStatusId());
        assertEquals(1, adapter.getContents().stream().filter(TransactionStatusOption::isSelected).count());
        adapter.toggleSelection(2);
        assertNull(adapter.getSelectedItem());
    }

    @Test
    public void theStoredFilterPreselectsItsOptionIgnoringCase() {
        AppApplication.getAppComponent().getAppPreference().setTransactionFilterStatusValue("FAILED");
        FilterTransactionAdapter adapter = new FilterTransactionAdapter();
        adapter.addAll(options());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            FilterTransactionHistoryViewHolder holder =
                    adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
        }
        assertEquals("failed", adapter.getSelectedItem().getStatusId());
    }

    @Test
    public void dropsTheLoadMoreRow() {
        FilterTransactionAdapter adapter = new FilterTransactionAdapter();
        adapter.addAll(options());
        adapter.add(new TransactionStatusOption());
        assertEquals(10, adapter.getItemViewType(3));
        adapter.removeLoadMore();
        assertEquals(3, adapter.getItemCount());
        assertEquals(11, adapter.getItemViewType(2));
    }

    @Test
    public void mapsProductsToOptionsByIdAndName() {
        id.co.obrolia.data.remote.response.product.ProductResponse.Product product =
                new id.co.obrolia.data.remote.response.product.ProductResponse.Product();
        product.setId("p-9");
        product.setName("Pulsa 10k");
        List<TransactionStatusOption> mapped =
                new TransactionStatusOption().fromProducts(Arrays.asList(product));
        assertEquals(1, mapped.size());
        assertEquals("p-9", mapped.get(0).getStatusId());
        assertEquals("Pulsa 10k", mapped.get(0).getLabel());
        assertEquals(11, mapped.get(0).getSortOrder());
        assertEquals(false, mapped.get(0).isSelected());
    }
}
