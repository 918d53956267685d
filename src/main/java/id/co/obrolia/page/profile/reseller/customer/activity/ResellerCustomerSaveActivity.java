/*
 * Saves the customer of a finished purchase by either creating a new customer or adding info to an
 * existing one, then links the purchase's transaction to that customer. The launch intent picks
 * the mode and carries the SettlementModel that builds every request. The shown fragment reports
 * back through the callback methods, and each presenter reply then drives the next call: from
 * create or add-info to linkTransactionCustomer, then to a done fragment. finishWithResult closes
 * the screen with RESULT_OK.
 */
package id.co.obrolia.page.profile.reseller.customer.activity;

import android.os.Bundle;

import app.preference.AppPreference;

import reseller.customer.presenter.CustomerInfoPresenter;
import reseller.customer.presenter.CustomerInfoView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerCreateRequest;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerCreateResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerInfoAddResponse;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.profile.reseller.customer.fragment.ResellerCustomerCreateDoneFragment;
import id.co.obrolia.page.profile.reseller.customer.fragment.ResellerCustomerCreateFragment;
import id.co.obrolia.page.profile.reseller.customer.fragment.ResellerCustomerUpdateDoneFragment;
import id.co.obrolia.page.profile.reseller.customer.fragment.ResellerCustomerUpdateFragment;
import id.co.obrolia.page.profile.reseller.customer.model.ResellerCustomerModel;
import id.co.obrolia.page.shop.purchase.model.SettlementModel;

import listener.ResellerCustomerCallback;

public class ResellerCustomerSaveActivity extends BaseActivity implements ResellerCustomerCallback, CustomerInfoView {

    /**
     * Mode flags from the launch intent. onLinkComplete shows a done fragment only when exactly
     * one of them is true.
     */
    private boolean newCustomer = false;
    private boolean existingCustomer = false;
    /**
     * Must be present in the intent, because every request and the transaction id are taken from
     * it.
     */
    private SettlementModel purchaseModel;
    private AppPreference preferences = AppApplication.getAppComponent().getAppPreference();
    private CustomerInfoPresenter presenter;

    @Override
    public int getContentViewResource() {
        return R.layout.activity_reseller_save_customer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNavigationBackButton();
        changeTitleAppBarText(ContentHelper.getTranslation("reseller_label_save_customer"));
        initView();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.clearDisposables();
        }
        super.onDestroy();
    }

    private void ensurePresenter() {
        if (presenter == null) {
            presenter = new CustomerInfoPresenter(this);
        }
    }

    /**
     * Despite its name, this sends an add-info request for the chosen customer; onInfoAdded
     * follows when the presenter replies.
     */
    private void loadCustomer(String customerId) {
        ensurePresenter();
        presenter.addCustomerInfo(purchaseModel.buildResellerCustomerInfoAddRequest(customerId));
    }

    private void createCustomer(String customerName) {
        ResellerCustomerCreateRequest request = purchaseModel.buildResellerCustomerCreateRequest(customerName);
        ensurePresenter();
        presenter.createCustomer(request);
    }

    private void initView() {
        newCustomer = getIntent().getBooleanExtra("id.co.dunigames.extra_new_customer", false);
        existingCustomer = getIntent().getBooleanExtra("id.co.obrolia.extra_existing_customer", false);
        purchaseModel = (SettlementModel) getIntent().getSerializableExtra("id.co.dunigames.extra_purchase_model");
        // New-customer mode keeps the action bar with the add-customer title, while
        // existing-customer mode hides it.
        if (newCustomer) {
            showActionBar();
            changeTitleAppBarText(R.string.reseller_label_add_new_customer);
            changeFragment(new ResellerCustomerCreateFragment().setCallback(this), R.id.frame_content);
        }
        if (existingCustomer) {
            hideActionBar();
            changeFragment(new ResellerCustomerUpdateFragment().setCallback(this), R.id.frame_content);
        }
    }

    @Override
    public void onCustomerChosen(ResellerCustomerModel customerModel) {
        loadCustomer(customerModel.getCustomerId());
    }

    @Override
    public void onCustomerNameEntered(String customerName) {
        createCustomer(customerName);
    }

    @Override
    public void onCustomerCreated(ResellerCustomerCreateResponse customerCreateResponse) {
        // The transaction is linked to the id returned in the create response.
        ensurePresenter();
        presenter.linkTransactionCustomer(purchaseModel.getTransactionId(), customerCreateResponse.getId());
    }

    @Override
    public void onLinkComplete() {
        // The action bar is hidden for both done screens. If both flags or neither are true, no
        // done fragment is shown.
        hideActionBar();
        if (newCustomer && !existingCustomer) {
            changeFragment(new ResellerCustomerCreateDoneFragment().setCallback(this), R.id.frame_content);
        }
        if (!newCustomer && existingCustomer) {
            changeFragment(new ResellerCustomerUpdateDoneFragment().setCallback(this), R.id.frame_content);
        }
    }

    @Override
    public void onInfoAdded(ResellerCustomerInfoAddResponse infoAddResponse) {
        ensurePresenter();
        // The existing-customer path links using the customer id returned by the add-info
        // response, not the id chosen in the fragment.
        presenter.linkTransactionCustomer(purchaseModel.getTransactionId(), infoAddResponse.getCustomerId());
    }

    @Override
    public void finishWithResult() {
        // Returns RESULT_OK with no data, so the caller learns only that saving finished.
        setResult(RESULT_OK);
        finish();
    }
}
