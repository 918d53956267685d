package id.co.obrolia.page.profile.reseller.general.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The reseller hub: it opens on the dashboard (on the program tab when it comes from the boarding
 * page) and its bottom tabs switch the page shown.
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
}
