/*
 * Hosts the reseller screen, where a bottom navigation bar swaps the frame_content container
 * between dashboard, program, customer and transaction history fragments. The activity is the
 * bar's own listener. currentNavigation records the tab being shown. Selecting a different tab
 * swaps the fragment with a direction-dependent animation, and reselecting the current tab scrolls
 * its list to the top. Payment results for request code 107 open one of two settlement-done
 * screens.
 */
package id.co.obrolia.page.profile.reseller.general.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.preference.AppPreference;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.constants.AnimationDirection;
import id.co.obrolia.constants.NavigationResellerType;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.profile.reseller.customer.fragment.ResellerCustomerFragment;
import id.co.obrolia.page.profile.reseller.general.fragment.ResellerDashboardFragment;
import id.co.obrolia.page.profile.reseller.general.fragment.ResellerProgramFragment;
import id.co.obrolia.page.profile.reseller.general.fragment.ResellerTransactionHistoryFragment;
import id.co.obrolia.page.shop.purchase_payment.activity.SettlementDoneActivity;
import id.co.obrolia.page.shop.purchase_payment.activity.SettlementDoneBankTransferActivity;

public class ResellerActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.navigation)
    BottomNavigationView bottomNavigation;
    /**
     * Dashboard, program and customer fragments are created on first use and then kept, so
     * returning to a tab reuses the same instance. History has no field and is rebuilt on each
     * visit.
     */
    private ResellerDashboardFragment dashboardFragment;
    private ResellerProgramFragment programFragment;
    private ResellerCustomerFragment customerFragment;
    /**
     * Starts as DASHBOARD even when the screen opens on the program tab, so that first program
     * selection is handled as a change of tab.
     */
    private NavigationResellerType currentNavigation = NavigationResellerType.DASHBOARD;
    private AppPreference appComponent = AppApplication.getAppComponent().getAppPreference();
    /**
     * Overwritten with the current tab's index at the start of every selection, so its starting
     * value of 1 is never read.
     */
    private int previousIndex = 1;

    @Override
    public int getContentViewResource() {
        return R.layout.activity_reseller;
    }

    private void initView() {
        initHuaweiAnalytic();

        bottomNavigation.setOnNavigationItemSelectedListener(this);
        // The extra_from_boarding extra picks the starting tab: true opens program, false or
        // absent opens dashboard.
        if (getIntent().getBooleanExtra("id.co.obrolia.extra_from_boarding", false)) {
            if (programFragment == null) {
                programFragment = new ResellerProgramFragment();
            }
            bottomNavigation.setSelectedItemId(R.id.navigation_program);
            changeFragment(programFragment, R.id.frame_content);
        } else {
            // Created before setSelectedItemId, since selecting the dashboard item can run
            // onNavigationItemSelected while currentNavigation is already DASHBOARD, and that
            // branch reads dashboardFragment.
            if (dashboardFragment == null) {
                dashboardFragment = new ResellerDashboardFragment();
            }
            bottomNavigation.setSelectedItemId(R.id.navigation_dashboard);
            changeFragment(dashboardFragment, R.id.frame_content);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 107 is handled here. Result 200 leads to SettlementDoneActivity and
        // result 201 to SettlementDoneBankTransferActivity. Any other result code, or null data,
        // leaves the screen as it is.
        if (requestCode == 107) {
            if (resultCode == 200) {
                if (data != null) {
                    Intent intent = new Intent(this, SettlementDoneActivity.class);
                    // The purchase object is passed on under the extra_settlement key here,
                    // whereas the bank-transfer branch keeps the extra_purchase key.
                    intent.putExtra("id.co.obrolia.extra_settlement", data.getSerializableExtra("id.co.obrolia.extra_purchase"));
                    startActivityForResult(intent, 116);
                }
            } else if (resultCode == 201) {
                if (data != null) {
                    Intent intent = new Intent(this, SettlementDoneBankTransferActivity.class);
                    intent.putExtra("id.co.obrolia.extra_purchase", data.getSerializableExtra("id.co.obrolia.extra_purchase"));
                    startActivityForResult(intent, 117);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showNavigationBackButton();
        changeTitleActionBar(ContentHelper.getTranslation("reseller_label_reseller"));
        // initView dereferences bottomNavigation, so it has to run after super.onCreate and the
        // binding it leads to.
        initView();
    }

    /**
     * Returns true for the four known tab ids, so the bar shows the item as selected, and false
     * for any other id.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Bundle bundle = new Bundle();
        // Captured before any case updates currentNavigation, so it holds the index of the tab
        // being left, or of the same tab on reselect.
        previousIndex = currentNavigation.getIndex();
        switch (item.getItemId()) {
            case R.id.navigation_dashboard:
                if (currentNavigation != NavigationResellerType.DASHBOARD) {
                    currentNavigation = NavigationResellerType.DASHBOARD;
                    if (dashboardFragment == null) {
                        dashboardFragment = new ResellerDashboardFragment();
                    }
                    // Uses ENTER when the new tab's index is higher than the old one and EXIT
                    // otherwise. For example, moving from index 3 to index 1 tests 3 < 1, which is
                    // false, so EXIT is used.
                    changeFragment(dashboardFragment, R.id.frame_content,
                            previousIndex < currentNavigation.getIndex() ? AnimationDirection.ENTER : AnimationDirection.EXIT);
                } else {
                    // Reselecting the current tab scrolls its list back to the top
                    RecyclerView dashboardList = dashboardFragment.getDashboardList();
                    // The getter may return null, and the scroll is then skipped.
                    if (dashboardList != null) {
                        dashboardList.smoothScrollToPosition(0);
                    }
                }

                // The event is logged on every selection of this tab, including a reselection.
                bundle.putString("menu_name", "Dashboard");
                addLogEvent("Reseller", "menu_reseller", bundle);
                return true;
            case R.id.navigation_program:
                if (currentNavigation != NavigationResellerType.PROGRAM) {
                    currentNavigation = NavigationResellerType.PROGRAM;
                    if (programFragment == null) {
                        programFragment = new ResellerProgramFragment();
                    }
                    changeFragment(programFragment, R.id.frame_content,
                            previousIndex < currentNavigation.getIndex() ? AnimationDirection.ENTER : AnimationDirection.EXIT);
                } else {
                    // This branch runs only when currentNavigation is already PROGRAM, which is
                    // set only after programFragment was created above, so the field is not null
                    // here.
                    RecyclerView programList = programFragment.getProgramList();
                    if (programList != null) {
                        programList.smoothScrollToPosition(0);
                    }
                }

                bundle.putString("menu_name", "Program");
                addLogEvent("Reseller", "menu_reseller", bundle);
                return true;
            case R.id.navigation_customer:
                if (currentNavigation != NavigationResellerType.CUSTOMER) {
                    currentNavigation = NavigationResellerType.CUSTOMER;
                    if (customerFragment == null) {
                        customerFragment = new ResellerCustomerFragment();
                    }
                    changeFragment(customerFragment, R.id.frame_content,
                            previousIndex < currentNavigation.getIndex() ? AnimationDirection.ENTER : AnimationDirection.EXIT);
                } else {
                    RecyclerView customerList = customerFragment.getCustomerList();
                    if (customerList != null) {
                        customerList.smoothScrollToPosition(0);
                    }
                }

                bundle.putString("menu_name", "Customer");
                addLogEvent("Reseller", "menu_reseller", bundle);
                return true;
            case R.id.navigation_history:
                if (currentNavigation != NavigationResellerType.HISTORY) {
                    currentNavigation = NavigationResellerType.HISTORY;
                    // History gets a new fragment each time and always animates with ENTER,
                    // whatever the previous tab was. Reselecting it only logs the event.
                    changeFragment(new ResellerTransactionHistoryFragment(), R.id.frame_content, AnimationDirection.ENTER);
                }

                bundle.putString("menu_name", "History");
                addLogEvent("Reseller", "menu_reseller", bundle);
                return true;
            default:
                break;
        }
        // Unknown ids return false, so the bar does not select them and no event is logged.
        return false;
    }
}
