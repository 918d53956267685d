package id.co.obrolia.page.shop.promo_code.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse;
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
 * The promo code detail: the loaded code shows its code and minimum transaction; copy puts the code on the
 * clipboard; with one eligible product, "check" opens that product's purchase.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PromoCodeDetailActivityTest {

    @Test
    public void showsTheCodeCopiesItAndOpensTheEligiblePurchase() {
        PromoCodeResponse.PromoCode code = new Gson().fromJson("{\"promotionCode\":\"HEMAT10\",\"detailPromotion\":"
                + "{\"startDate\":\"2026-12-01 00:00:00\",\"endDate\":\"2026-12-31 23:59:59\",\"minTransaction\":\"Rp 50.000\"},"
                + "\"detailProductItemEligible\":{\"data\":[{\"productId\":7,\"itemId\":3,\"productSlug\":\"mobile-legends\"}]}}",
                PromoCodeResponse.PromoCode.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromoCodeDetailActivity.class)
                .putExtra("id.co.obrolia.promo_code", (android.os.Parcelable) code)
                .putExtra("id.co.obrolia.extra_promotion_code", "HEMAT10");
        PromoCodeDetailActivity activity = Robolectric.buildActivity(PromoCodeDetailActivity.class, intent).setup().get();
        activity.showPromoCode(code);

        assertEquals("HEMAT10", ((TextView) activity.findViewById(R.id.field_promo_code_detail)).getText().toString());
        assertEquals("Rp 50.000",
                ((TextView) activity.findViewById(R.id.text_promo_code_detail_transaction_min_value)).getText().toString());

        activity.findViewById(R.id.button_promo_code_detail_copy).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HEMAT10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.button_promo_code_detail_check).performClick();
        ShadowLooper.idleMainLooper();
        Intent purchase = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("mobile-legends", ((ProductData) purchase.getParcelableExtra("id.co.obrolia.extra_product")).getSlug());
    }
}
