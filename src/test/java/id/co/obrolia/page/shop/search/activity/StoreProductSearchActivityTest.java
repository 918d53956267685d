package id.co.obrolia.page.shop.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneData;
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneNewActivity;
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity;
import id.co.obrolia.testing.Servers;
import id.co.obrolia.testing.Waiting;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import id.co.obrolia.testing.Layouts;

/**
 * The store's product search: a found page lists the products; a tapped product opens its purchase; a finished
 * purchase (result 200) opens the settlement page; a search with no result shows the empty text; cancel closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class StoreProductSearchActivityTest {
    private static final Gson GSON = new Gson();

    private static StoreProductSearchActivity open() {
        StoreProductSearchActivity activity = Robolectric.buildActivity(StoreProductSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreProductSearchActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void layout(View view) {
        Layouts.layOut(view);
    }

    @Test
    public void foundProductsOpenTheirPurchaseAndItsResultTheSettlement() {
        StoreProductSearchActivity activity = open();
        activity.showProducts(GSON.fromJson("{\"data\":[{\"id\":\"mlbb\",\"name\":\"Mobile Legends\",\"productType\":\"non_telco\"},"
                + "{\"id\":\"ff\",\"name\":\"Free Fire\",\"productType\":\"non_telco\"}]}", ProductResponse.class));
        RecyclerView list = activity.findViewById(R.id.list_voucher);
        layout(list);
        assertEquals(2, list.getAdapter().getItemCount());
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("Free Fire", ((TextView) second.findViewById(R.id.text_product_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.text_empty_data).getVisibility());

        second.performClick();
        Intent purchase = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("ff", ((ProductResponse.Product) purchase.getSerializableExtra("id.co.obrolia.extra_product")).getId());

        SettlementDoneData done = new SettlementDoneData();
        done.setTransactionId("TRX-3");
        shadowOf(activity).receiveResult(purchase, 200, new Intent().putExtra("id.co.obrolia.extra_transaction_done", done));
        Intent settlement = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettlementDoneNewActivity.class.getName(), settlement.getComponent().getClassName());
        assertEquals("TRX-3", ((SettlementDoneData) settlement.getParcelableExtra("id.co.obrolia.extra_settlement")).getTransactionId());
    }

    @Test
    public void anEmptyNextPageKeepsTheFoundProducts() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                StringBuilder products = new StringBuilder();
                for (int i = 1; request.getPath().contains("page=1") && i <= 10; i++) {
                    products.append(i > 1 ? "," : "").append("{\"id\":\"g").append(i)
                            .append("\",\"name\":\"Game ").append(i).append("\",\"productType\":\"non_telco\"}");
                }
                return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"data\":["
                        + products + "]}}");
            }
        });
        server.start();
        try {
            Servers.pointAppAt(server);
            StoreProductSearchActivity activity = open();
            ((EditText) activity.findViewById(R.id.field_search)).setText("game");
            RecyclerView list = activity.findViewById(R.id.list_voucher);
            Waiting.await(() -> list.getAdapter().getItemCount() == 11);
            assertEquals("ten products and the loading row", 11, list.getAdapter().getItemCount());

            // the user drags the list up and lets go: the next page is asked for, and it is empty
            layout(list);
            long now = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 1500, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_MOVE, 500, 1000, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_UP, 500, 1000, 0));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Waiting.await(() -> server.getRequestCount() >= 2 && list.getAdapter().getItemCount() == 10);
            assertTrue(server.takeRequest().getPath().contains("page=1"));
            assertTrue(server.takeRequest().getPath().contains("page=2"));
            assertEquals("the products stay, the loading row goes", 10, list.getAdapter().getItemCount());
            assertEquals(View.GONE, activity.findViewById(R.id.text_empty_data).getVisibility());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void noResultShowsTheEmptyTextAndCancelCloses() {
        StoreProductSearchActivity activity = open();
        ((EditText) activity.findViewById(R.id.field_search)).setText("zzz");
        activity.showProducts(GSON.fromJson("{\"data\":[]}", ProductResponse.class));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_empty_data).getVisibility());

        activity.findViewById(R.id.button_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
