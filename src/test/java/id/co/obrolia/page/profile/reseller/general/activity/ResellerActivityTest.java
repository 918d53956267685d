package id.co.obrolia.page.profile.reseller.general.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.reseller.adapter2.ResellerProgramAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.page.profile.reseller.general.fragment.ResellerProgramFragment;
import id.co.obrolia.page.profile.reseller.general.model.ResellerProgramModel;
import id.co.obrolia.testing.Layouts;

import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The reseller hub: it opens on the dashboard (on the program tab when it comes from the boarding
 * page) and its bottom tabs switch the page shown; a program row rebound to another program shows only that
 * program's countdown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ResellerActivityTest {

    private static String shown(ResellerActivity activity) {
        ShadowLooper.idleMainLooper();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        return fragment == null ? null : fragment.getClass().getSimpleName();
    }

    @Test
    public void opensOnTheDashboardAndSwitchesTabs() {
        ResellerActivity activity = Robolectric.buildActivity(ResellerActivity.class).setup().get();
        assertEquals("ResellerDashboardFragment", shown(activity));

        BottomNavigationView tabs = activity.findViewById(R.id.navigation);
        tabs.setSelectedItemId(R.id.navigation_customer);
        assertEquals("ResellerCustomerFragment", shown(activity));
        tabs.setSelectedItemId(R.id.navigation_history);
        assertEquals("ResellerTransactionHistoryFragment", shown(activity));

        Intent fromBoarding = new Intent(RuntimeEnvironment.getApplication(), ResellerActivity.class)
                .putExtra("id.co.obrolia.extra_from_boarding", true);
        ResellerActivity boarded = Robolectric.buildActivity(ResellerActivity.class, fromBoarding).setup().get();
        assertEquals("ResellerProgramFragment", shown(boarded));
        assertEquals(R.id.navigation_program, ((BottomNavigationView) boarded.findViewById(R.id.navigation)).getSelectedItemId());
    }

    @Test
    public void aRowRecycledToAnEndedProgramKeepsShowingItClosed() {
        Intent fromBoarding = new Intent(RuntimeEnvironment.getApplication(), ResellerActivity.class)
                .putExtra("id.co.obrolia.extra_from_boarding", true);
        ResellerActivity activity = Robolectric.buildActivity(ResellerActivity.class, fromBoarding).setup().get();
        shown(activity);
        RecyclerView list = ((ResellerProgramFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frame_content)).getProgramList();
        ResellerProgramAdapter adapter = (ResellerProgramAdapter) list.getAdapter();
        adapter.addAll(Collections.singletonList(program(TimeUnit.DAYS.toMillis(2))));
        Layouts.layOut(list);
        adapter.clear();
        adapter.addAll(Collections.singletonList(program(-TimeUnit.DAYS.toMillis(1))));
        Layouts.layOut(list);

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.reseller_label_closed_program_in),
                ((TextView) list.getChildAt(0).findViewById(R.id.text_closing_in)).getText().toString());
    }

    private static ResellerProgramModel program(long endsIn) {
        ResellerProgramModel program = new ResellerProgramModel();
        program.setProgramName("Program");
        program.setStartDate(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)));
        program.setEndDate(new Date(System.currentTimeMillis() + endsIn));
        return program;
    }
}
