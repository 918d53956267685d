package id.co.obrolia.page.profile.reseller.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerFavouriteResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import id.co.obrolia.testing.Layouts;

/**
 * Searching a reseller's customers: the found customers are listed, a row opens that customer, and
 * leaving tells the customer list that a favourite changed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ResellerCustomerSearchActivityTest {

    @Test
    public void listsTheFoundCustomersOpensOneAndReportsAFavouriteChange() {
        ResellerCustomerSearchActivity activity =
                Robolectric.buildActivity(ResellerCustomerSearchActivity.class).setup().get();
        BaseResponse<List<ResellerCustomerResponse>> found = new Gson().fromJson("{\"data\":["
                + "{\"id\":\"c1\",\"name\":\"Budi\",\"isFavorite\":false},{\"id\":\"c2\",\"name\":\"Sari\",\"isFavorite\":true}]}",
                new TypeToken<BaseResponse<List<ResellerCustomerResponse>>>() {}.getType());
        activity.onSearchResultsLoaded(found);
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.list_customer);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.text_empty_data).getVisibility());

        Layouts.layOut(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the row opened nothing", detail);
        assertEquals(ResellerCustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c2", detail.getStringExtra("id.co.obrolia.extra_customer_id"));

        activity.onFavouriteSet(new Gson().fromJson("{\"data\":{\"id\":\"c1\",\"isFavorite\":true}}",
                new TypeToken<BaseResponse<ResellerCustomerFavouriteResponse>>() {}.getType()));
        activity.findViewById(R.id.button_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("extra_customer_updated", false));
    }
}
