package id.co.obrolia.page.profile.reseller.general.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evrencoskun.tableview.TableView;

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
 * A reseller's month summary with no server: the transaction table is set up with its seven column
 * headers (date, program, customer, item, purchase id, payment, total) and no rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ResellerSummaryTransactionDetailActivityTest {

    @Test
    public void showsTheMonthTableHeadersAndNoRowsWithoutAServer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResellerSummaryTransactionDetailActivity.class)
                .putExtra("id.co.obrolia.extra_month", "2024-05");
        ResellerSummaryTransactionDetailActivity activity =
                Robolectric.buildActivity(ResellerSummaryTransactionDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        TableView table = activity.findViewById(R.id.table_transaction);
        assertEquals(7, table.getAdapter().getColumnHeaderAdapter().getItemCount());
        assertEquals(0, table.getAdapter().getCellAdapter().getItemCount());
    }
}
