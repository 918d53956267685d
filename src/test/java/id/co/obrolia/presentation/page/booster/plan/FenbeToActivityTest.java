package id.co.obrolia.presentation.page.booster.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.domain.model.entity.config.maintenance.AppConfigMaintenanceData;
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The booster plan screen: without a phone number it fetches nothing and says so; its buy button
 * opens the purchase screen for that number while booster activation isn't under maintenance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FenbeToActivityTest {

    @Test
    public void noPhoneNumberShowsMessageAndBuyOpensPurchase() {
        Intent intent = FenbeToActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), null, null,
                new AppConfigMaintenanceData());
        FenbeToActivity activity = Robolectric.buildActivity(FenbeToActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        TextView message = activity.findViewById(R.id.textBoosterPlanMessage);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(activity.getString(R.string.booster_plan_no_phone_number), message.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.listBoosterPlan).getVisibility());

        activity.findViewById(R.id.buttonBoosterPlanBuy).performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("purchase opened", started);
        assertEquals(PurchaseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("telco", ((id.co.obrolia.model.product.ProductData)
                started.getParcelableExtra("id.co.obrolia.extra_product")).getProductType());
    }
}
