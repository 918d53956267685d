package id.co.obrolia.page.profile.reseller.general.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.page.profile.reseller.general.model.ResellerProgramModel;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A reseller program's detail, opened from the program list: its name, sales and counts, the
 * countdown line saying a program past its end date is closed, and the detail section's toggle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ResellerProgramDetailActivityTest {

    @Test
    public void showsTheProgramAndSaysItIsClosed() {
        ResellerProgramModel program = new ResellerProgramModel();
        program.setProgramName("December sales");
        program.setStartDate(new Date(System.currentTimeMillis() - 30L * 86400000L));
        program.setEndDate(new Date(System.currentTimeMillis() - 86400000L));
        program.setTotalSales(1500000L);
        program.setResellers(12);
        program.setTransactions(340);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResellerProgramDetailActivity.class)
                .putExtra("extra_program", program);
        ResellerProgramDetailActivity activity =
                Robolectric.buildActivity(ResellerProgramDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("December sales", ((TextView) activity.findViewById(R.id.text_program_name)).getText().toString());
        assertEquals(CurrencyFormatter.formatPriceLong(1500000L),
                ((TextView) activity.findViewById(R.id.text_total_sales)).getText().toString());
        assertEquals("12", ((TextView) activity.findViewById(R.id.text_resellers)).getText().toString());
        assertEquals("340", ((TextView) activity.findViewById(R.id.text_transactions)).getText().toString());
        String closing = ((TextView) activity.findViewById(R.id.text_closing_in)).getText().toString();
        assertTrue(closing, closing.contains(activity.getString(R.string.reseller_label_closed_program_in)));

        int before = activity.findViewById(R.id.constraintLayout_detail).getVisibility();
        activity.findViewById(R.id.image_detail).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(before == View.VISIBLE ? View.GONE : View.VISIBLE,
                activity.findViewById(R.id.constraintLayout_detail).getVisibility());
    }
}
