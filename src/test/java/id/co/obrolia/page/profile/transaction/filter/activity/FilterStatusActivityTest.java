package id.co.obrolia.page.profile.transaction.filter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.preference.AppPreference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.constants.TransactionStatus;
import id.co.obrolia.helper.view.ContentHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The transaction history's status filter: it lists paid, failed and pending; the picked status is
 * stored and handed back to the history filter; with none picked the stored one is cleared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FilterStatusActivityTest {

    @Test
    public void returnsAndStoresThePickedStatus() {
        FilterStatusActivity activity = Robolectric.buildActivity(FilterStatusActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_filter_status);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());

        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.button_add_filter).performClick();
        ShadowLooper.idleMainLooper(); // the debounced button re-arms (a static flag) on the next loop

        String failed = ContentHelper.getTranslation("transaction_label_status_failed");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(failed, result.getStringExtra(TransactionHistoryFilterActivity.keyStatusValue));
        assertEquals(TransactionStatus.FAILED.getStatus(),
                result.getStringExtra(TransactionHistoryFilterActivity.keyStatusId));
        AppPreference stored = AppApplication.getAppComponent().getAppPreference();
        assertEquals(failed, stored.getTransactionFilterStatusValue());
        assertEquals(TransactionStatus.FAILED.getStatus(), stored.getTransactionFilterStatusId());
    }

    @Test
    public void clearsTheStoredStatusWhenNoneIsPicked() {
        AppPreference stored = AppApplication.getAppComponent().getAppPreference();
        stored.setTransactionFilterStatusValue("paid-label-that-no-option-has");
        stored.setTransactionFilterStatusId("x");
        FilterStatusActivity activity = Robolectric.buildActivity(FilterStatusActivity.class).setup().get();

        activity.findViewById(R.id.button_add_filter).performClick();
        ShadowLooper.idleMainLooper(); // the debounced button re-arms (a static flag) on the next loop

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("", result.getStringExtra(TransactionHistoryFilterActivity.keyStatusValue));
        assertEquals("", result.getStringExtra(TransactionHistoryFilterActivity.keyStatusId));
        assertEquals("", stored.getTransactionFilterStatusValue());
        assertEquals("", stored.getTransactionFilterStatusId());
    }
}
