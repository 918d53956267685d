/*
 * Collects an email and phone number to request an offline tournament ticket. onCreate checks the
 * esport feature flag, reads the tournament from the intent and asks the presenter for products.
 * The presenter answers through onProductLoaded, which keeps the first product. submitTicket
 * validates both fields and, only when both a tournament and a product are held, sends an invoice
 * request through the presenter. onInvoiceLoaded then opens the success screen with the invoice id
 * and tournament slug and closes this one. Until a product has arrived, a tap on submit does
 * nothing.
 */
package id.co.obrolia.page.esport.detail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.AppPreference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.esport.EsportGenerateInvoiceRequest;
import id.co.obrolia.data.remote.response.esport.EsportGenerateInvoiceResponse;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.FieldValidator;
import id.co.obrolia.page.esport.redeem_ticket.activity.RedeemTicketSuccessActivity;

import esport.presenter.CheckoutPresenter;
import esport.presenter.CheckoutView;

import app.common.toast.ToastHelper;

public class TournamentGetOfflineTicketActivity extends BaseActivity implements CheckoutView {
    @BindView(R.id.field_email)
    EditText emailField;
    @BindView(R.id.field_phone_number)
    EditText phoneNumberField;

    private EsportTournamentResponse tournament;
    private ProductResponse.Product selectedProduct;
    private CheckoutPresenter presenter;
    /**
     * Read when the activity object is constructed; it is used only for the feature flag check in
     * onCreate.
     */
    private AppPreference session = AppApplication.getAppComponent().getAppPreference();

    /**
     * Repeated calls keep the first presenter, so both onCreate and submitTicket can call this
     * before using it.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new CheckoutPresenter(this);
        }
    }

    private void initArgs() {
        this.tournament = (EsportTournamentResponse) getIntent().getSerializableExtra("id.co.obrolia.extra_tournament");
        // finish() does not end onCreate, so the presenter is still created and products are still
        // fetched after this toast; submitTicket's own null check on tournament stops any request.
        if (this.tournament == null) {
            ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("esport_message_tournament_not_found"), Toast.LENGTH_SHORT);
            finish();
        }
    }

    /**
     * Passes the invoice id and tournament slug on, then finishes so that Back from the success
     * screen skips this form. The tournament is non-null when this follows submitTicket's request,
     * because that method checks it.
     */
    @Override
    public void onInvoiceLoaded(EsportGenerateInvoiceResponse response) {
        Intent intent = new Intent(this, RedeemTicketSuccessActivity.class);
        intent.putExtra("id.co.obrolia.extra_redeem_ticket_invoice_id", response.getInvoiceId());
        intent.putExtra("id.co.obrolia.extra_redeem_ticket_slug", this.tournament.getSlug());

        startActivity(intent);

        finish();
    }

    /**
     * Only the first product is kept. A null response or an empty list leaves selectedProduct as
     * it was, so submit stays inert.
     */
    @Override
    public void onProductLoaded(ProductResponse response) {
        if (response != null) {
            if (!response.getData().isEmpty()) {
                this.selectedProduct = response.getData().get(0);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With the esport feature off, no screen is built: the result is RESULT_CANCELED and the
        // activity closes.
        if (session.loadVersionConfigurable().getOpenFeatureEsport()) {
            showNavigationBackButton();
            changeTitleActionBar(ContentHelper.getTranslation("esport_label_get_ticket"));

            initArgs();
            initPresenter();

            // Products are requested up front so that selectedProduct is ready by the time the
            // user submits.
            presenter.fetchProducts();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_tournament_get_offline_ticket;
    }

    /**
     * The binding class routes taps on the submit button here through a debounced listener.
     */
    @OnClick
    public void submitTicket() {
        String emailString = emailField.getText().toString();
        String phoneNumberString = phoneNumberField.getText().toString();

        // If either value is missing, the tap is ignored without any message.
        if (this.tournament != null && this.selectedProduct != null) {
            if (FieldValidator.validateEmailByResId(this, R.string.field_label_email, emailString)) {
                // The phone check runs only if the email check passed; 10 and 15 are the bounds
                // handed to the phone validator.
                if (FieldValidator.validatePhoneNumberByResId(this, R.string.field_label_phone_number, phoneNumberString, 10, 15)) {
                    EsportGenerateInvoiceRequest request = new EsportGenerateInvoiceRequest();
                    request.setInvoiceType("ticket");
                    request.setProductId(this.selectedProduct.getId());
                    request.setEmail(emailString);
                    request.setPhone(phoneNumberString);
                    // Uses the product's first item when it has one; with no items the request is
                    // sent without an item id.
                    if (!this.selectedProduct.getItem().getData().isEmpty()) {
                        request.setItemId(this.selectedProduct.getItem().getData().get(0).getId());
                    }
                    // Makes sure a presenter exists before the request is sent.
                    initPresenter();
                    presenter.generateInvoice(this.tournament.getSlug(), request);
                }
            }
        }
    }
}
