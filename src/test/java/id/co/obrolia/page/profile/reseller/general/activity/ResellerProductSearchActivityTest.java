package id.co.obrolia.page.profile.reseller.general.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
import id.co.obrolia.testing.Layouts;

/**
 * Searching the reseller's vouchers: the found products are listed with their rows drawn, no answer
 * shows the empty text, and cancel closes the search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ResellerProductSearchActivityTest {

    @Test
    public void listsTheFoundProductsAndCancels() {
        ResellerProductSearchActivity activity = Robolectric.buildActivity(ResellerProductSearchActivity.class).setup().get();
        activity.showProducts(new Gson().fromJson("{\"data\":[{\"id\":\"p1\",\"name\":\"Game A\"},"
                + "{\"id\":\"p2\",\"name\":\"Game B\"}]}", ProductResponse.class));
        RecyclerView list = activity.findViewById(R.id.list_voucher);
        Layouts.layOut(list);
        assertEquals(2, list.getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.text_empty_data).getVisibility());

        activity.showProducts(null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_empty_data).getVisibility());

        activity.findViewById(R.id.button_cancel).performClick();
        ShadowLooper.idleMainLooper(); // the debounced click re-arms (a static flag) on the next loop
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
