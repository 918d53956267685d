package id.co.obrolia.page.dial_code.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.page.dial_code.model.DialCodeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import id.co.obrolia.testing.Layouts;

/**
 * Picking a dial code: the search narrows the bundled list (here by the dial code itself) and the
 * tapped entry is returned.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DialCodeActivityTest {

    @Test
    public void searchesAndReturnsThePickedDialCode() {
        DialCodeActivity activity = Robolectric.buildActivity(DialCodeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_dial_code);
        ((EditText) activity.findViewById(R.id.field_search)).setText("+65");
        assertEquals(1, list.getAdapter().getItemCount());

        Layouts.layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        DialCodeModel picked = (DialCodeModel) shadowOf(activity).getResultIntent().getSerializableExtra("extra_dial_code");
        assertEquals("Singapore", picked.getName());
        assertEquals("+65", picked.getDialCode());
    }
}
