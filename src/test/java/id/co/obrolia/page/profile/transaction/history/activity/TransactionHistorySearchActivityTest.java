package id.co.obrolia.page.profile.transaction.history.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.domain.model.entity.pagination.PaginationData;
import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType;
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import id.co.obrolia.testing.Layouts;

/**
 * Searching the transaction history: the found transactions are listed and a row opens that
 * transaction's detail (its code and telco flag); a search that finds nothing says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TransactionHistorySearchActivityTest {

    private static TransactionHistoryData transaction(String code, boolean telco) {
        return new TransactionHistoryData("Game A", "100 Gems", code, 15000.0, TransactionStatusType.PAID, "OVO",
                null, "01-12-2026 10:00:00", null, telco, "game-a", null, null, null, null, null);
    }

    @Test
    public void listsTheFoundTransactionsAndOpensOne() {
        TransactionHistorySearchActivity activity =
                Robolectric.buildActivity(TransactionHistorySearchActivity.class).setup().get();

        activity.showHistory(Arrays.asList(transaction("TRX-1", false), transaction("TRX-2", true)),
                new PaginationData(2, 10, 1, 1));
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.list_transaction_history);
        assertEquals(2, list.getAdapter().getItemCount());

        Layouts.layOut(list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_container).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the row opened nothing", detail);
        assertEquals(TransactionHistoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("TRX-2", detail.getStringExtra("id.co.obrolia.extra_transaction_code"));
        assertEquals(true, detail.getBooleanExtra("id.co.obrolia.extra_transaction_is_telco", false));

        activity.showHistory(Arrays.<TransactionHistoryData>asList(), null);
        activity.showEmptyHistory();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_empty_data).getVisibility());
    }
}
