package id.co.obrolia.page.profile.transaction.filter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.preference.AppPreference;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.product.ProductResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The transaction history's period and product filters: the picked period (a preset, or a custom
 * range of dates) and the picked product are returned to the filter page and stored for next time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FilterPeriodAndProductActivityTest {

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(); // the debounced click re-arms (a static flag) on the next loop
    }

    @Test
    public void returnsAndStoresThePickedPreset() {
        FilterPeriodTimeActivity activity = Robolectric.buildActivity(FilterPeriodTimeActivity.class).setup().get();
        click(activity, R.id.constraintLayout3); // this month
        click(activity, R.id.button_add_filter);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("month", shadowOf(activity).getResultIntent()
                .getStringExtra(TransactionHistoryFilterActivity.keyPeriodFilter));
        assertEquals("month", AppApplication.getAppComponent().getAppPreference().getTransactionFilterPeriod());
    }

    @Test
    public void aStoredWeekComesBackPicked() {
        AppApplication.getAppComponent().getAppPreference().setTransactionFilterPeriod("week");
        FilterPeriodTimeActivity activity = Robolectric.buildActivity(FilterPeriodTimeActivity.class).setup().get();
        click(activity, R.id.button_add_filter);

        assertEquals("week", shadowOf(activity).getResultIntent()
                .getStringExtra(TransactionHistoryFilterActivity.keyPeriodFilter));
    }

    @Test
    public void returnsACustomRangeInPlaceOfTheStoredPreset() {
        AppPreference stored = AppApplication.getAppComponent().getAppPreference();
        stored.setTransactionFilterPeriod("year");
        FilterPeriodTimeActivity activity = Robolectric.buildActivity(FilterPeriodTimeActivity.class).setup().get();
        click(activity, R.id.constraintLayout1); // custom range
        ((EditText) activity.findViewById(R.id.edit_date_from)).setText("2026-11-01");
        ((EditText) activity.findViewById(R.id.edit_date_to)).setText("2026-11-30");
        click(activity, R.id.button_add_filter);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("2026-11-01", result.getStringExtra(TransactionHistoryFilterActivity.keyStartDate));
        assertEquals("2026-11-30", result.getStringExtra(TransactionHistoryFilterActivity.keyEndDate));
        assertEquals("", stored.getTransactionFilterPeriod());
        assertEquals("2026-11-01", stored.getTransactionFilterStartDate());
    }

    @Test
    public void returnsAndStoresThePickedProduct() {
        FilterProductActivity activity = Robolectric.buildActivity(FilterProductActivity.class).setup().get();
        activity.showProducts(new Gson().fromJson("{\"data\":[{\"id\":\"p1\",\"name\":\"Game A\"},"
                + "{\"id\":\"p2\",\"name\":\"Game B\"}]}", ProductResponse.class));
        RecyclerView list = activity.findViewById(R.id.recycler_filter_voucher);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());

        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        click(activity, R.id.button_add_filter);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Game B", result.getStringExtra(TransactionHistoryFilterActivity.keyVoucherFilter));
        assertEquals("p2", result.getStringExtra(TransactionHistoryFilterActivity.keyVoucherId));
        assertEquals("p2", AppApplication.getAppComponent().getAppPreference().getTransactionFilterVoucherId());
    }
}
