/*
 * Lets the user redeem a tournament ticket code. onCreate adds the back button, the code field
 * listener and a horizontal list of ticketing partner logos. It then asks the presenter for
 * instruction texts in the stored language, which come back through showContent. A tap on redeem
 * validates the code, the email and the phone number; when all pass, it hands them to the
 * presenter, which answers through onRedeemSuccess or showError. Success opens
 * RedeemTicketSuccessActivity with the invoice id and tournament slug and closes this screen.
 */
package id.co.obrolia.page.esport.redeem_ticket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import redeem.RedeemTicketPresenter;
import redeem.RedeemTicketView;

import app.preference.AppPreference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.data.remote.response.redeem.RedeemTicketCodeResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.FieldValidator;
import id.co.obrolia.model.PurchaseData;
import id.co.obrolia.page.esport.redeem_ticket.holder.TicketingPartnerViewHolder;
import id.co.obrolia.page.esport.redeem_ticket.model.TicketingPartnerExampleModel;

import java.util.HashMap;
import java.util.Map;

import adapter.TicketingPartnerAdapter;

import app.common.toast.ToastHelper;

public class RedeemTicketActivity extends BaseActivity implements RedeemTicketView {

    @BindView(R.id.recycler_ticketing_partner)
    RecyclerView ticketingPartners;

    @BindView(R.id.button_redeem)
    Button redeemButton;

    @BindView(R.id.field_ticket_code)
    EditText ticketCodeField;

    @BindView(R.id.field_email)
    EditText emailField;

    @BindView(R.id.field_phone_number)
    EditText phoneNumberField;

    @BindView(R.id.text_view_how_to_redeem)
    TextView howToRedeemTitle;

    @BindView(R.id.redeem_1_content_txt)
    TextView redeemOneContentText;

    @BindView(R.id.redeem_2_content_txt)
    TextView redeemTwoContentText;

    @BindView(R.id.redeem_3_content_txt)
    TextView redeemThreeContentText;

    private RedeemTicketPresenter presenter;

    /**
     * Read from the application component when the activity object is constructed, before
     * onCreate. Only its language code is used, to ask for content in that language.
     */
    private AppPreference component = AppApplication.getAppComponent().getAppPreference();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNavigationBackButton();
        initView();
        initAdapter();
        loadTicketingContent();
    }

    private void loadTicketingContent() {
        ensurePresenter();
        presenter.loadContent(component.getLanguageCode());
    }

    /**
     * Creates the presenter lazily and at most once, so content loading and redeeming share the
     * same instance.
     */
    private void ensurePresenter() {
        if (presenter == null) {
            presenter = new RedeemTicketPresenter(this);
        }
    }

    private void initAdapter() {
        BaseAdapter<TicketingPartnerExampleModel, TicketingPartnerViewHolder> adapter = new TicketingPartnerAdapter(this);
        RecyclerView.LayoutManager layoutManager = RecyclerViewHelper.createHorizontalLinearLayoutManager(this, false);
        ticketingPartners.setLayoutManager(layoutManager );
        ticketingPartners.setAdapter(adapter);

        adapter.addAll(PurchaseData.getTicketingPartnerLogos());
    }

    private void initView() {
        changeTitleAppBarText("");
        ticketCodeField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enables redeem only while the code field holds text: typing "A" enables it, and
                // deleting it disables it again. Edits to the email and phone fields never change
                // the button.
                redeemButton.setEnabled(editable.toString().length() > 0);
            }
        });
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_redeem_tournament_ticket;
    }

    @OnClick(R.id.button_redeem)
    public void doRedeemTicket() {
        String ticketCode = ticketCodeField.getText().toString();
        String email = emailField.getText().toString();
        String phoneNumber = phoneNumberField.getText().toString();

        FieldValidator.validatePhoneNumberByResId(this, R.string.field_label_phone_number, phoneNumber, 9, 15);

        // All three checks must pass before a request is sent: a ticket code of at least 3
        // characters, a valid email, and a phone number checked with the bounds 9 and 15. && stops
        // at the first failure, so a 2-character code such as "AB" skips the email and phone
        // checks.
        if (FieldValidator.validateMinLengthByResId(this, R.string.field_label_ticket_code, ticketCode, 3)
        && (FieldValidator.validateEmailByResId(this, R.string.field_label_email, email) &&
                FieldValidator.validatePhoneNumberByResId(this, R.string.field_label_phone_number, phoneNumber, 9, 15))) {
            ensurePresenter();
            // Note the argument order: code, phone, email, which differs from the order the fields
            // are read above.
            presenter.redeemTicket(ticketCode, phoneNumber, email);
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers a presenter that was never created; otherwise its disposables are
        // cleared before the activity is torn down.
        if (presenter != null) {
            presenter.clearDisposables();
        }
        super.onDestroy();
    }

    @Override
    public void onRedeemSuccess(RedeemTicketCodeResponse response) {
        // These two extra keys must match the ones RedeemTicketSuccessActivity reads in
        // readIntentExtras.
        Intent intent = new Intent(this, RedeemTicketSuccessActivity.class);
        intent.putExtra("id.co.obrolia.extra_redeem_ticket_invoice_id", response.getInvoice().getId());
        intent.putExtra("id.co.obrolia.extra_redeem_ticket_slug", response.getInvoice().getTournament().getSlug());
        startActivity(intent);
        // finish removes this form from the back stack, so Back on the success screen does not
        // return to it.
        finish();
    }

    @Override
    public void showError(String message) {
        ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, message, 0);
    }

    @Override
    public void showContent(ContentResponse response) {
        if (response != null) {
            Map<String, String> contentMaps = new HashMap<>();
            // Flattens the content list into a key-to-text map; when a key repeats, the last
            // entry's text wins.
            for (ContentResponse.Content content : response.getData()){
                contentMaps.put(content.getKey(), content.getContents());
            }
            // A key absent from the response gives null here, and TextView shows null as empty
            // text.
            howToRedeemTitle.setText(contentMaps.get("label_howToRedeem_reedem"));
            // Joins four entries with single spaces. String.format prints a missing entry as the
            // word null, for example "a b null d".
            String redeemOneContentFull = String.format("%s %s %s %s",
                    contentMaps.get("label_getVoucherPurchase_reedem"),
                    contentMaps.get("label_RedeemCodeTSL_reedem"),
                    contentMaps.get("label_or_reedem"),
                    contentMaps.get("label_baseTsel_reedem"));

            redeemOneContentText.setText(redeemOneContentFull);
            redeemTwoContentText.setText(contentMaps.get("label_checkSms_reedem"));
            redeemThreeContentText.setText(contentMaps.get("label_validCustomer_reedem"));
        }
    }
}
