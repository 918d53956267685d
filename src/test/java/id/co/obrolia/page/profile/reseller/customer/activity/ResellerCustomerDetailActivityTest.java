package id.co.obrolia.page.profile.reseller.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.testing.Waiting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A reseller's customer, opened from the customer list: the customer the server sends (name, a dash
 * for no location, total sales, saved purchase infos), and "see history" opening that customer's
 * transactions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ResellerCustomerDetailActivityTest {

    @Test
    public void showsTheCustomerAndOpensItsHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResellerCustomerDetailActivity.class)
                .putExtra("id.co.obrolia.extra_customer_id", "c1");
        ResellerCustomerDetailActivity activity =
                Robolectric.buildActivity(ResellerCustomerDetailActivity.class, intent).setup().get();

        activity.onCustomerLoaded(new Gson().fromJson("{\"id\":\"c1\",\"name\":\"Budi Santoso\",\"location\":\"\",\"lastPurchase\":\"2026-12-01 10:00:00\","
                + "\"totalSales\":250000,\"isFavorite\":true,\"customerInfo\":{\"data\":["
                + "{\"id\":\"i1\",\"customerId\":\"c1\",\"productId\":\"p1\",\"value\":{\"productName\":\"Game A\",\"userId\":\"77\"}},"
                + "{\"id\":\"i2\",\"customerId\":\"c1\",\"productId\":\"p2\",\"value\":{\"productName\":\"Game B\",\"userId\":\"78\"}}]}}",
                ResellerCustomerResponse.class));
        ShadowLooper.idleMainLooper();
        assertEquals("Budi Santoso", ((TextView) activity.findViewById(R.id.text_customer)).getText().toString());
        assertEquals("-", ((TextView) activity.findViewById(R.id.text_location)).getText().toString());
        assertEquals(CurrencyFormatter.formatPriceLong(250000L),
                ((TextView) activity.findViewById(R.id.text_total_transaction)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.list_saved_customer_info)).getAdapter().getItemCount());

        activity.findViewById(R.id.text_see_history).performClick();
        ShadowLooper.idleMainLooper();
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertNotNull("see history opened nothing", history);
        assertEquals(ResellerCustomerTransactionActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("c1", history.getStringExtra("id.co.obrolia.extra_customer_id"));
    }

    @Test
    public void theStarDoesNothingBeforeACustomerIsShown() {
        ResellerCustomerDetailActivity activity =
                Robolectric.buildActivity(ResellerCustomerDetailActivity.class).setup().get();

        activity.findViewById(R.id.button_favourite).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCustomerThatCannotBeLoadedSaysSo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResellerCustomerDetailActivity.class)
                .putExtra("id.co.obrolia.extra_customer_id", "c1");
        Robolectric.buildActivity(ResellerCustomerDetailActivity.class, intent).setup();

        Waiting.await(() -> ShadowToast.getLatestToast() != null); // the customer request fails (no server)
        assertNotNull("no message for the failed load", ShadowToast.getLatestToast());
    }
}
