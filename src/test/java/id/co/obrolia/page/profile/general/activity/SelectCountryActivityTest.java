package id.co.obrolia.page.profile.general.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import id.co.obrolia.testing.Layouts;

/**
 * Picking a country (profile edit, reseller registration): the search narrows the bundled list by name
 * or code and the tapped country's name is returned.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class SelectCountryActivityTest {

    @Test
    public void searchesAndReturnsThePickedCountry() {
        SelectCountryActivity activity = Robolectric.buildActivity(SelectCountryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_country);
        ((EditText) activity.findViewById(R.id.field_search)).setText("malay");
        assertEquals(1, list.getAdapter().getItemCount());

        Layouts.layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Malaysia", shadowOf(activity).getResultIntent().getStringExtra("id.co.obrolia.extra_country"));
    }
}
