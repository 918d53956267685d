package id.co.obrolia.page.shop.redeem_merchandise.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.redeem.RedeemMerchandiseDetailFragment;
import app.redeem.RedeemShippingInfoFragment;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.redeem.MerchandiseResponse;
import id.co.obrolia.data.remote.response.redeem.RedeemExpeditionResponse;
import id.co.obrolia.data.remote.response.redeem.RedeemExpeditionResponseKtKt;
import id.co.obrolia.page.shop.redeem_merchandise.model.RedeemMerchandiseRequest;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Merchandise redeem, first step: the detail screen shows the loaded catalogue item, and Redeem moves
 * to the shipping step with a request naming the item (code from the deep link, id from the item).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class RedeemMerchandiseActivityTest {

    @Test
    public void redeemCarriesTheLoadedItemToTheShippingStep() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedeemMerchandiseActivity.class)
                .putExtra("id.co.obrolia.extra_merchandise_code", "cap-01");
        RedeemMerchandiseActivity activity =
                Robolectric.buildActivity(RedeemMerchandiseActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RedeemMerchandiseDetailFragment detail = (RedeemMerchandiseDetailFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);

        detail.showMerchandise(new MerchandiseResponse(5, "cap-01", "Team Cap", "A cap",
                Collections.emptyList(), 100, "Terms", null));
        detail.showExpeditions(Collections.singletonList(new RedeemExpeditionResponse()));
        assertEquals("Team Cap",
                ((TextView) detail.requireView().findViewById(R.id.text_redeem_merchandise_name)).getText().toString());

        detail.requireView().findViewById(R.id.button_redeem_merchandise_redeem).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        assertTrue(shown instanceof RedeemShippingInfoFragment);
        RedeemMerchandiseRequest request = (RedeemMerchandiseRequest)
                shown.requireArguments().getSerializable("id.co.obrolia.extra_merchandise_redeem_request");
        assertEquals(Integer.valueOf(5), request.getCatalogueId());
        assertEquals("cap-01", request.getCatalogueCode());
    }

    @Test
    public void noExpeditionWrapsAsAnEmptyList() {
        assertEquals(0, RedeemExpeditionResponseKtKt.wrapAsExpeditionList(null).size());
    }
}
