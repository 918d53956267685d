package id.co.obrolia.presentation.page.top_up.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.base.PaginationData;
import id.co.obrolia.model.product.ProductData;
import id.co.obrolia.model.product.ProductListData;
import id.co.obrolia.page.shop.purchase.maintenance.PurchaseMaintenanceActivity;
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneData;
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneNewActivity;
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import id.co.obrolia.testing.Layouts;

/**
 * The top-up product search: found products are listed; a tapped product opens its purchase and a finished
 * purchase (200) the settlement page; a product under maintenance opens the maintenance page instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TopupSearchProductActivityTest {

    private static ProductData product(String id, String name, String type, boolean maintenance) {
        ProductData product = new ProductData();
        product.setId(id);
        product.setSlug(id);
        product.setName(name);
        product.setProductType(type);
        product.setMaintenance(maintenance);
        return product;
    }

    @Test
    public void foundProductsOpenPurchaseOrMaintenance() {
        TopupSearchProductActivity activity = Robolectric.buildActivity(TopupSearchProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TopupSearchProductActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();

        ProductListData page = new ProductListData();
        page.setData(Arrays.asList(product("tsel", "Telkomsel", "telco", false), product("mlbb", "Mobile Legends", "non_telco", true)));
        PaginationData pagination = new PaginationData();
        pagination.setCurrentPage(1);
        pagination.setTotalPages(1);
        page.setPagination(pagination);
        activity.showProducts(page);

        RecyclerView list = activity.findViewById(R.id.rvProduct);
        Layouts.layOut(list);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Telkomsel", ((TextView) first.findViewById(R.id.tvProductName)).getText().toString());
        assertEquals(View.VISIBLE, list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tvMaintenance).getVisibility());

        first.performClick();
        ShadowLooper.idleMainLooper();
        Intent purchase = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("tsel", ((ProductData) purchase.getParcelableExtra("id.co.obrolia.extra_product")).getId());

        SettlementDoneData done = new SettlementDoneData();
        done.setTransactionId("TRX-4");
        shadowOf(activity).receiveResult(purchase, 200, new Intent().putExtra("id.co.obrolia.extra_transaction_done", done));
        ShadowLooper.idleMainLooper();
        Intent settlement = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettlementDoneNewActivity.class.getName(), settlement.getComponent().getClassName());
        assertEquals("TRX-4", ((SettlementDoneData) settlement.getParcelableExtra("id.co.obrolia.extra_settlement")).getTransactionId());

        list.getLayoutManager().findViewByPosition(1).performClick();
        ShadowLooper.idleMainLooper();
        Intent maintenance = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseMaintenanceActivity.class.getName(), maintenance.getComponent().getClassName());
        assertEquals("mlbb", maintenance.getStringExtra("id.co.obrolia.extra_product_id"));
    }
}
