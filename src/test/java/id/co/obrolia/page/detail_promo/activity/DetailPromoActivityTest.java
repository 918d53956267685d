package id.co.obrolia.page.detail_promo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.product.ProductItemResponse;
import id.co.obrolia.data.remote.response.promotion.PromotionResponse;
import id.co.obrolia.model.product.ProductData;
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The promo detail: from a purchase page it shows the loaded promotion (title, summary, valid-until date) and its
 * product, and its Close button returns the product id (result 207); from a deep link the button is "Get promo"
 * and opens the purchase of that product.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DetailPromoActivityTest {
    private static final Gson GSON = new Gson();

    private static DetailPromoActivity open(boolean deeplink) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPromoActivity.class)
                .putExtra("id.co.obrolia.extra_promotion_id", "promo-1")
                .putExtra("id.co.obrolia.extra_product_id", "mlbb");
        if (deeplink) {
            intent.putExtra("id.co.obrolia.extra_deeplink", true);
        }
        DetailPromoActivity activity = Robolectric.buildActivity(DetailPromoActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        activity.onPromotionLoaded(GSON.fromJson("{\"title\":\"Diamond Week\",\"endValid\":\"2026-12-31 23:59:59\","
                + "\"haveDetailPromo\":true,\"content\":{\"subDesc\":\"Bonus 10%\",\"content\":\"<p>Terms</p>\"}}",
                PromotionResponse.class));
        activity.onProductLoaded(GSON.fromJson("{\"id\":\"mlbb\",\"name\":\"Mobile Legends\",\"productType\":\"non_telco\"}",
                ProductItemResponse.class));
        return activity;
    }

    private static String text(DetailPromoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePromotionAndCloseReturnsTheProduct() {
        DetailPromoActivity activity = open(false);
        assertEquals("Promo detail", text(activity, R.id.tvAppBarTitle));
        assertEquals("Diamond Week", text(activity, R.id.promo_title));
        assertEquals("Bonus 10%", text(activity, R.id.text_detail_promo_description));
        assertTrue(text(activity, R.id.text_detail_promo_detail), text(activity, R.id.text_detail_promo_detail).startsWith("Valid until 31 "));
        assertEquals("Mobile Legends", text(activity, R.id.product_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.parent_layout).getVisibility());
        assertEquals("Close", text(activity, R.id.button_get_promo));

        activity.findViewById(R.id.button_get_promo).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals(207, shadowOf(activity).getResultCode());
        assertEquals("mlbb", shadowOf(activity).getResultIntent().getStringExtra("id.co.obrolia.extra_product_id"));
    }

    @Test
    public void fromADeepLinkGetPromoOpensThePurchase() {
        DetailPromoActivity activity = open(true);
        assertEquals("Get promo", text(activity, R.id.button_get_promo));

        activity.findViewById(R.id.button_get_promo).performClick();
        ShadowLooper.idleMainLooper();
        Intent purchase = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        ProductData product = purchase.getParcelableExtra("id.co.obrolia.extra_product");
        assertEquals("mlbb", product.getId());
        assertEquals("non_telco", product.getProductType());
    }
}
