package id.co.obrolia.page.profile.transaction.history.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.common.model.NameValuePair;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType;
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData;
import id.co.obrolia.model.product.ProductData;
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import transaction.history.adapter.TransactionHistoryDetailAdapter;

/**
 * A transaction's receipt: the detail rows of the transaction the server sends (game id with its zone,
 * the paid status), shown on screen, and "buy again" opening the purchase of the same product.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TransactionHistoryDetailActivityTest {

    @Test
    public void listsTheTransactionAndBuysItAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionHistoryDetailActivity.class)
                .putExtra("id.co.obrolia.extra_transaction_code", "TRX-77")
                .putExtra("id.co.obrolia.extra_transaction_is_telco", false);
        TransactionHistoryDetailActivity activity =
                Robolectric.buildActivity(TransactionHistoryDetailActivity.class, intent).setup().get();

        activity.showTransactionHistory(new TransactionHistoryData("Game A", "100 Gems", "TRX-77", 15000.0,
                TransactionStatusType.PAID, "OVO", null, "01-12-2026 10:00:00", null, false,
                "game-a", "123", "45", "player1", null, "telco"));
        ShadowLooper.idleMainLooper();

        List<NameValuePair> rows = ((TransactionHistoryDetailAdapter) activity.transactionList.getAdapter()).getContents();
        StringBuilder values = new StringBuilder();
        for (NameValuePair row : rows) values.append(row.getValue()).append('|');
        assertTrue(values.toString(), values.toString().startsWith("01 Dec 2026|TRX-77|Game A|100 Gems|"));
        assertTrue(values.toString(), values.toString().contains("|123 - 45|player1|"));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame: the rows are laid out on screen
        View firstRow = activity.transactionList.getLayoutManager().findViewByPosition(0);
        assertNotNull("the detail rows have no room", firstRow);
        assertEquals("01 Dec 2026", ((TextView) firstRow.findViewById(R.id.text_value)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_buy_again).getVisibility());

        activity.findViewById(R.id.button_buy_again).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("buy again opened nothing", started);
        assertEquals(PurchaseActivity.class.getName(), started.getComponent().getClassName());
        ProductData product = (ProductData) started.getParcelableExtra("id.co.obrolia.extra_product");
        assertEquals("game-a", product.getSlug());
        assertEquals("telco", product.getProductType());
    }
}
