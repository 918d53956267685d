package id.co.obrolia.page.shop.redeem_merchandise.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.redeem.CityRegionResponse;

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
 * The shipping city picker of the merchandise redeem: found regions are listed, and the tapped one goes back to
 * the shipping form (result 601 with the region).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class SearchCityRegionShippingActivityTest {

    @Test
    public void tappedRegionGoesBackToTheForm() {
        SearchCityRegionShippingActivity activity = Robolectric.buildActivity(SearchCityRegionShippingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchCityRegionShippingActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        Gson gson = new Gson();
        activity.onCityRegionsLoaded(Arrays.asList(gson.fromJson("{\"id\":1,\"name\":\"Kota Bandung\"}", CityRegionResponse.class),
                gson.fromJson("{\"id\":2,\"name\":\"Kota Bekasi\"}", CityRegionResponse.class)));

        RecyclerView list = activity.findViewById(R.id.listSearchCityRegion);
        Layouts.layOut(list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.textSearchCityRegionEmpty).getVisibility());
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("Kota Bekasi", ((TextView) second.findViewById(R.id.text_region)).getText().toString());

        second.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(SearchCityRegionShippingActivity.RESULT_CITY_REGION, shadowOf(activity).getResultCode());
        CityRegionResponse picked = shadowOf(activity).getResultIntent().getParcelableExtra(SearchCityRegionShippingActivity.EXTRA_REGION);
        assertEquals("Kota Bekasi", picked.getName());
    }
}
