package id.co.obrolia.page.shop.purchase.maintenance;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.product.product_detail.ProductDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Product under maintenance: once the product detail arrives, both texts show and the first names
 * the product.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PurchaseMaintenanceActivityTest {

    @Test
    public void namesTheProductOnceItsDetailArrives() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseMaintenanceActivity.class)
                .putExtra("id.co.obrolia.extra_product_id", "p-1");
        PurchaseMaintenanceActivity activity =
                Robolectric.buildActivity(PurchaseMaintenanceActivity.class, intent).setup().get();
        TextView first = activity.findViewById(R.id.tvMaintenance1);

        ProductDetail detail = new ProductDetail();
        detail.setName("Diamonds");
        activity.showProductDetail(detail);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(true, first.getText().toString().contains("Diamonds"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvMaintenance2).getVisibility());
    }
}
