/*
 * Shows a confirmation screen for a card payment. It fills a product and account summary from the
 * purchase in the fragment arguments, collects a phone number and an email, and passes both to the
 * listener through onOptionSelected once they validate. The listener is told onReady at the start
 * of view setup, so it must be set through setInquiryListener before the view is created. A
 * contact button fills the phone field, asking for the contacts permission first when needed.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import purchase.callbacks.PurchaseCallback;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.helper.view.ContactPickerHelper;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.FieldValidator;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.PermissionHelper;
import id.co.obrolia.helper.view.TextSpanHelper;
import id.co.obrolia.page.shop.purchase.model.PurchaseModel;

import org.apache.commons.lang3.StringUtils;

public class PaymentConfirmCreditCardFragment extends BaseFragment {

  /**
   * Request code 10 tags the contact picker result, and 100 tags the permission request that comes
   * before it.
   */
  private static final int REQUEST_CODE_GET_CONTACT = 10;
  private static final int REQUEST_CODE_READ_CONTACTS = 100;

  @BindView(R.id.field_phone_number) EditText phoneNumberField;
  @BindView(R.id.field_email) EditText emailField;
  @BindView(R.id.input_email) TextInputLayout emailInput;
  @BindView(R.id.text_product_name) TextView productNameText;
  @BindView(R.id.image_product) CircleImageView productImage;
  @BindView(R.id.text_product_price) TextView productPriceText;
  @BindView(R.id.text_account_id) TextView accountIdText;
  @BindView(R.id.text_account_username) TextView accountUsernameText;
  @BindView(R.id.text_account_email) TextView accountEmailText;
  @BindView(R.id.image_product_item) ImageView productItemImage;
  @BindView(R.id.text_product_item) TextView productItemText;
  @BindView(R.id.constraintLayout_voucher) View productDetailVoucherView;
  @BindView(R.id.constraintLayout_non_voucher) View productDetailNonVoucherView;

  /**
   * Read from the arguments in initView; doPay reads its product and gifting flag to choose the
   * email label.
   */
  private PurchaseModel purchase;
  private PurchaseCallback inquiryListener;

  /**
   * Calls onReady before reading the arguments, so the listener hears it even when no purchase was
   * passed.
   */
  private void initView() {
    if (inquiryListener != null) {
      inquiryListener.onReady();
    }
    if (getArguments() != null) {
      purchase = (PurchaseModel) getArguments().getSerializable("id.co.obrolia.extra_purchase");
      if (purchase != null) {
        productNameText.setText(purchase.getProduct().getName());
        ImageLoader.loadUrl(getContext(), purchase.getProduct().getImage(), productImage);
        productItemText.setText(purchase.getProductItem().getName());
        ImageLoader.loadUrl(getContext(), purchase.getProductItem().getImage(), productItemImage);
        accountEmailText.setText(purchase.getGameEmailAccount());
        if (purchase.getPaymentChannel().getDiscountAsDouble() > 0) {
          productPriceText.setText(CurrencyFormatter.formatPriceLong(purchase.getPaymentChannel().getPaymentChannelPrice()));
        } else {
          productPriceText.setText(CurrencyFormatter.formatPriceLong(purchase.getPaymentChannel().getPaymentChannelPrice()));
        }
        // Shows the game id, with the zone id appended after a dash when it is non-empty; for
        // example, id 123 and zone 45 give "123 - 45".
        String account = purchase.getGameIdAccount();
        if (StringUtils.isNotEmpty(purchase.getGameZoneIdAccount())) {
          account = account + " - " + purchase.getGameZoneIdAccount();
        }
        accountIdText.setText(account);

        // Voucher products hide the non-voucher panel and show the voucher panel only when a game
        // email is set; other products show only the non-voucher panel.
        if (purchase.getProduct().isVoucher() == true) {
          productDetailNonVoucherView.setVisibility(View.GONE);
          if (StringUtils.isNotEmpty(purchase.getGameEmailAccount())) {
            productDetailVoucherView.setVisibility(View.VISIBLE);
          } else {
            productDetailVoucherView.setVisibility(View.GONE);
          }
        } else {
          productDetailVoucherView.setVisibility(View.GONE);
          productDetailNonVoucherView.setVisibility(View.VISIBLE);
        }

        if (purchase.getInquiryResponse() != null) {
          if (purchase.getInquiryResponse().getUsernameGame() != null) {
            accountUsernameText.setText(TextSpanHelper.parseHtml(purchase.getInquiryResponse().getUsernameGame()));
          }
        }
        // A payment email already stored on the purchase is restored into the field.
        if (StringUtils.isNotEmpty(purchase.getPaymentEmail())) {
          emailField.setText(purchase.getPaymentEmail());
        }

        // The hint changes only for tournament invoices, tournaments and vouchers, using the gift
        // label for a gifted voucher; other purchases keep the layout's own hint.
        if (purchase.getTournamentInvoice() != null || purchase.getProduct().isVoucher()
            || purchase.getTournament() != null) {
          if (purchase.getProduct().isVoucher() && purchase.isFlagGifting()) {
            emailInput.setHint(ContentHelper.getTranslation("purchase_label_email_gift"));
          } else {
            emailInput.setHint(ContentHelper.getTranslation("purchase_label_email"));
          }
        }
      }
    }
  }

  /**
   * Opens the picker directly when READ_CONTACTS is held; otherwise it requests the permission,
   * and onRequestPermissionsResult opens the picker on grant. Nothing happens without a context.
   */
  @OnClick(R.id.button_choose_contact)
  public void chooseContact() {
    if (getContext() != null) {
      if (PermissionHelper.hasPermission(getContext(), Manifest.permission.READ_CONTACTS)) {
        startActivityForResult(ContactPickerHelper.createPickContactIntent(),
            REQUEST_CODE_GET_CONTACT);
      } else {
        PermissionHelper.requestFragmentPermissions(getActivity(), this,
            REQUEST_CODE_READ_CONTACTS, Manifest.permission.READ_CONTACTS);
      }
    }
  }

  /**
   * The email is always validated here, with the gift label for gifted vouchers, and the phone
   * uses the plain phone label with the limits 10 and 15. Only when both pass does the listener
   * get the raw field values. With no listener there is no validation and no call.
   */
  @OnClick(R.id.button_confirm)
  public void doPay() {
    if (inquiryListener != null) {
      String phoneNumberData = phoneNumberField.getText().toString();
      String emailData = emailField.getText().toString();
      boolean isPhoneNumberValid = FieldValidator
          .validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number,
              phoneNumberData, 10, 15);

      // The email is only validated once the phone number passed
      if (isPhoneNumberValid && FieldValidator.validateEmailByResId(getContext(),
          purchase.getProduct().isVoucher() && purchase.isFlagGifting() ? R.string.purchase_label_email_gift
              : R.string.field_label_email, emailData)) {
        inquiryListener.onOptionSelected(phoneNumberData, emailData);
      }
    }
  }

  /**
   * A picked contact fills the phone field, an empty number clears it, and a cancelled pick or any
   * other request code changes nothing.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_CODE_GET_CONTACT && resultCode == Activity.RESULT_OK) {
      String number = ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data);
      if (StringUtils.isNotEmpty(number)) {
        phoneNumberField.setText(number);
      } else {
        phoneNumberField.setText("");
      }
    }
  }

  /**
   * Only a grant for request code 100 opens the picker; other codes, empty results and denials are
   * ignored.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    if (requestCode == REQUEST_CODE_READ_CONTACTS && grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      startActivityForResult(ContactPickerHelper.createPickContactIntent(),
          REQUEST_CODE_GET_CONTACT);
    }
  }

  /**
   * initView runs here, after the views are bound, because it writes to them and calls onReady.
   */
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
  }

  /**
   * Returns this for chaining; a listener set after onViewCreated misses the onReady call.
   */
  public PaymentConfirmCreditCardFragment setInquiryListener(PurchaseCallback inquiryListener) {
    this.inquiryListener = inquiryListener;
    return this;
  }

  @Override
  protected int getContentViewResource() {
    return R.layout.fragment_purchase_payment_confirm_credit_card;
  }

  public void onInquiryResponse(TransactionInquiryResponse inquiryResponse) {

  }
}
