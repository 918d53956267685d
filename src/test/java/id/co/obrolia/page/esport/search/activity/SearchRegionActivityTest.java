package id.co.obrolia.page.esport.search.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.esport.EsportRegionResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The district search of the join form: no district found shows the empty text (its "Kecamatan" in italics);
 * the districts found are listed and the tapped one goes back to the form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class SearchRegionActivityTest {

    @Test
    public void nothingFoundSaysSoAndATappedDistrictGoesBack() {
        SearchRegionActivity activity = Robolectric.buildActivity(SearchRegionActivity.class).setup().get();
        ShadowLooper.idleMainLooper(); // the first search fails (no server)

        activity.showRegions(new Gson().fromJson("{\"data\":[]}", EsportRegionResponse.class));
        TextView empty = activity.findViewById(R.id.text_empty_data);
        assertEquals(View.VISIBLE, empty.getVisibility());
        Spanned text = (Spanned) empty.getText();
        StyleSpan[] italic = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, italic.length);
        assertEquals("Kecamatan", text.subSequence(text.getSpanStart(italic[0]), text.getSpanEnd(italic[0])).toString());

        activity.showRegions(new Gson().fromJson("{\"data\":[{\"id\":\"3171\",\"name\":\"Menteng\"},"
                + "{\"id\":\"3172\",\"name\":\"Tebet\"}]}", EsportRegionResponse.class));
        assertEquals(View.GONE, empty.getVisibility());
        RecyclerView list = activity.findViewById(R.id.list_region);
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        EsportRegionResponse.Region picked = (EsportRegionResponse.Region) shadowOf(activity).getResultIntent()
                .getSerializableExtra("id.co.obrolia.extra_region");
        assertEquals("Tebet", picked.getName());
    }
}
