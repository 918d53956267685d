/*
 * Shows a confirmation screen for a purchase taken from the fragment arguments. It collects a
 * buyer phone number, an email and, when gifting, a recipient phone number, then hands a
 * settlement request to the listener set through setInquiryListener. onViewCreated sets things up
 * in a fixed order: the credential helper, then the views (which also store the inquiry response),
 * then the history list that depends on that response. A tapped history chip comes back through
 * onProgress and fills the phone field. The field's text watcher then keeps the chip selection in
 * step with whatever is typed.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.telco.adapter.HistoryPhoneAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import purchase.callbacks.TelcoPurchaseCallback;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.helper.view.ContactPickerHelper;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.FieldValidator;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.PermissionHelper;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.TextSpanHelper;
import id.co.obrolia.page.shop.purchase.model.PurchaseV2Model;
import id.co.obrolia.page.shop.purchase_telco.model.HistoryPhoneNumberModel;

import java.util.ArrayList;
import java.util.List;

import app.shop.telco.ValueCallback;

import org.apache.commons.lang3.StringUtils;

import topup.presenter.TopUpPresenter;
import topup.presenter.TopUpView;

/**
 * Implements ValueCallback so that the history adapter, which is built with this fragment as its
 * callback, can report a tapped position through onProgress.
 */
public class PaymentConfirmContactGopayV2Fragment extends BaseFragment implements TopUpView,
    ValueCallback {

  /**
   * Request codes 10 and 11 tell apart contact picker results for the buyer field and the gift
   * field. Codes 100 and 101 do the same for the permission requests that come before them, so a
   * grant relaunches the matching picker.
   */
  private static final int REQUEST_CODE_GET_CONTACT = 10;
  private static final int REQUEST_CODE_GET_CONTACT2 = 11;
  private static final int REQUEST_CODE_READ_CONTACTS = 100;
  private static final int REQUEST_CODE_READ_CONTACTS2 = 101;

  @BindView(R.id.field_phone_number) EditText phoneNumberField;
  @BindView(R.id.field_phone_number_gift) EditText phoneNumberGiftField;
  @BindView(R.id.field_email) EditText emailField;
  @BindView(R.id.text_product_name) TextView productNameText;
  @BindView(R.id.image_product) CircleImageView productImage;
  @BindView(R.id.text_product_price) TextView productPriceText;
  @BindView(R.id.text_account_id) TextView accountIdText;
  @BindView(R.id.text_account_username) TextView accountUsernameText;
  @BindView(R.id.textView4) TextView accountUsernameTextField;
  @BindView(R.id.text_account_email) TextView accountEmailText;
  @BindView(R.id.image_product_item) ImageView productItemImage;
  @BindView(R.id.text_product_item) TextView productItemText;
  @BindView(R.id.constraintLayout_voucher) View productDetailVoucherView;
  @BindView(R.id.constraintLayout_non_voucher) View productDetailNonVoucherView;
  @BindView(R.id.input_phone_number_gift) TextInputLayout phoneNumberGiftInputLayout;
  @BindView(R.id.input_email) TextInputLayout emailInputLayout;
  @BindView(R.id.list_history_phone) RecyclerView rvHistoryPhone;
  @BindView(R.id.group_input_contact_gift) Group contactGiftInputGroup;

  private TopUpPresenter presenter;
  /**
   * Set in initView from the purchase when it carries one. initAdapter reads its history numbers,
   * so without an inquiry response no history list is built.
   */
  private TransactionInquiryResponse inquiryResponse;
  private HistoryPhoneAdapter historyAdapter;
  private TelcoPurchaseCallback inquiryListener;
  private PurchaseV2Model purchase;
  private CredentialManager contactHelper;
  /**
   * Position of the history chip last tapped, or -1 when none; the text watcher compares the typed
   * number against it to decide which chip to highlight.
   */
  private int selectedHistoryPosition = -1;

  /**
   * Creates the credential manager once. It must exist before initView registers the text watcher,
   * which calls hasValidSession on it.
   */
  private void initContactHelper() {
    if (null == this.contactHelper) {
      this.contactHelper = new CredentialManager(getActivity());
    }
  }

  @Override
  protected int getContentViewResource() {
    return R.layout.fragment_purchase_payment_confirm_contact_gopay;
  }

  /**
   * Builds the two-column history list only when the inquiry response has at least one number.
   * Otherwise historyAdapter stays null, which the text watcher treats as no list. An existing
   * adapter is reused, and the first numbers in response order become models, so six numbers give
   * four chips.
   */
  private void initAdapter() {
    if (inquiryResponse == null || inquiryResponse.getHistoryPhoneNumber() == null
        || inquiryResponse.getHistoryPhoneNumber().isEmpty()) {
      return;
    }
    if (null == historyAdapter) {
      historyAdapter = new HistoryPhoneAdapter(requireContext(), this);
    }
    GridLayoutManager layoutManager = RecyclerViewHelper
        .createVerticalGridLayoutManager(getContext(), 2, false);
    rvHistoryPhone.setLayoutManager(layoutManager);
    rvHistoryPhone.setAdapter(historyAdapter);
    List<HistoryPhoneNumberModel> models = new ArrayList<>();
    List<String> ls = inquiryResponse.getHistoryPhoneNumber();
    // Show at most four recent numbers
    int count = Math.min(ls.size(), 4);
    for (int i = 0; i < count; i++) {
      models.add(new HistoryPhoneNumberModel(ls.get(i)));
    }
    historyAdapter.addAll(models);
  }

  /**
   * Fills the summary from the serialized purchase in the arguments and registers the phone text
   * watcher; the watcher is added even when there are no arguments.
   */
  private void initView() {
    if (getArguments() != null) {
      purchase = (PurchaseV2Model) getArguments().getSerializable("id.co.obrolia.extra_purchase");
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
            // The game username is parsed as HTML before display.
            accountUsernameText.setText(TextSpanHelper.parseHtml(purchase.getInquiryResponse().getUsernameGame()));
          }
        }
        if (purchase.getInquiryResponse() != null) {
          inquiryResponse = purchase.getInquiryResponse();
        }
        // A payment email already stored on the purchase is restored into the field.
        if (StringUtils.isNotEmpty(purchase.getPaymentEmail())) {
          emailField.setText(purchase.getPaymentEmail());
        }
        // The email hint changes only for tournament invoices, tournaments and vouchers, using the
        // gift label for a gifted voucher; other purchases keep the layout's own hint.
        if (purchase.getTournamentInvoice() != null || purchase.getProduct().isVoucher()
            || purchase.getTournament() != null) {
          if (purchase.getProduct().isVoucher() && purchase.isFlagGifting()) {
            emailInputLayout
                .setHint(ContentHelper.getTranslation("purchase_label_email_gift"));
          } else {
            emailInputLayout.setHint(ContentHelper.getTranslation("purchase_label_email"));
          }
        }
      }
      // Gifting reveals the gift contact input group, whose phone number doInquiry then validates;
      // nothing here hides the group when gifting is off.
      if (purchase.isFlagGifting()) {
        contactGiftInputGroup.setVisibility(View.VISIBLE);
      }
    }
    phoneNumberField.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        String phoneNumber = editable.toString();
        // Nothing is synced when no history list was built or when hasValidSession returns false.
        if (null != historyAdapter && contactHelper.hasValidSession()) {
          if (null != historyAdapter.getSelectedPhones()
              && historyAdapter.getSelectedPhones().contains(phoneNumber)) {
            if (historyAdapter.getSelectedPhones().lastIndexOf(phoneNumber) != selectedHistoryPosition
                && historyAdapter.getSelectedPhones().indexOf(phoneNumber)
                != selectedHistoryPosition) {
              historyAdapter
                  .onItemSelected(historyAdapter.getSelectedPhones().indexOf(phoneNumber));
            } else {
              historyAdapter.onItemSelected(selectedHistoryPosition);
            }
          } else {
            selectedHistoryPosition = -1;
            historyAdapter.clearSelection();
          }
        }
      }
    });
  }

  /**
   * Both contact buttons share this handler, and the clicked view's id picks the request code, so
   * the result fills the matching field. Without the contacts permission it requests it first, and
   * onRequestPermissionsResult opens the picker on grant. Nothing happens without a context.
   */
  @OnClick({
      R.id.button_choose_contact,
      R.id.button_choose_contact_gift
  })
  public void chooseContact(ImageView buttonView) {
    if (getContext() != null) {
      if (PermissionHelper.hasPermission(getContext(), Manifest.permission.READ_CONTACTS)) {
        if (buttonView.getId() == R.id.button_choose_contact) {
          startActivityForResult(ContactPickerHelper.createPickContactIntent(),
              REQUEST_CODE_GET_CONTACT);
        } else if (buttonView.getId() == R.id.button_choose_contact_gift) {
          startActivityForResult(ContactPickerHelper.createPickContactIntent(),
              REQUEST_CODE_GET_CONTACT2);
        }
      } else {
        if (buttonView.getId() == R.id.button_choose_contact) {
          PermissionHelper.requestFragmentPermissions(getActivity(), this,
              REQUEST_CODE_READ_CONTACTS, Manifest.permission.READ_CONTACTS);
        } else if (buttonView.getId() == R.id.button_choose_contact_gift) {
          PermissionHelper.requestFragmentPermissions(getActivity(), this,
              REQUEST_CODE_READ_CONTACTS2, Manifest.permission.READ_CONTACTS);
        }
      }
    }
  }

  /**
   * Validates the form and, when it passes, stores the inputs on the purchase and sends its
   * settlement request to the listener; without a listener nothing happens. The buyer phone must
   * pass FieldValidator with the limits 10 and 15 and the field must carry no error.
   */
  @OnClick(R.id.button_confirm)
  void doInquiry() {
    if (inquiryListener != null) {
      String phoneNumberData = phoneNumberField.getText().toString();
      String emailData = emailField.getText().toString();
      boolean isPhoneNumberValid = FieldValidator
          .validatePhoneNumberByResId(getContext(), R.string.purchase_label_phone_number,
              phoneNumberData, 10, 15) && phoneNumberField.getError() == null;

      if (isPhoneNumberValid) {
        // The email gate passes when any of these holds: a tournament invoice exists and the email
        // validates; the product is a voucher and the email validates; the email is non-empty and
        // validates; or there is no tournament invoice, the product is not a voucher and the email
        // is empty. The validator gets the gift label for gifted vouchers.
        boolean isEmailRequiredAndInvalid =
            purchase.getTournamentInvoice() != null && FieldValidator.validateEmailByResId(getContext(),
                purchase.getProduct().isVoucher() && purchase.isFlagGifting() ? R.string.purchase_label_email_gift
                    : R.string.field_label_email, emailData);
        boolean isSelectedVoucherAndEmailHasValue =
            purchase.getProduct().isVoucher() && FieldValidator.validateEmailByResId(getContext(),
                purchase.getProduct().isVoucher() && purchase.isFlagGifting() ? R.string.purchase_label_email_gift
                    : R.string.field_label_email, emailData);
        boolean isEmailHasValueAndInvalid = emailData.length() > 0 &&
            FieldValidator.validateEmailByResId(getContext(),
                !(purchase.getProduct().isVoucher() && purchase.isFlagGifting()) ? R.string.field_label_email
                    : R.string.purchase_label_email_gift, emailData);
        boolean isEmailOptionalAndEmpty = purchase.getTournamentInvoice() == null
            && !purchase.getProduct().isVoucher() && emailData.length() == 0;

        if (isEmailRequiredAndInvalid || isSelectedVoucherAndEmailHasValue ||
            isEmailHasValueAndInvalid || isEmailOptionalAndEmpty) {
          // When not gifting, the recipient phone is not checked. When gifting, it must pass the
          // validator with the same 10 and 15 limits.
          boolean isGiftEnabledAndPhoneNumberValid = !purchase.isFlagGifting() ||
              (purchase.isFlagGifting() && FieldValidator
                  .validatePhoneNumberByResId(getContext(), R.string.field_label_phone_number_gift,
                      phoneNumberGiftField.getText().toString(), 10, 15));

          if (isGiftEnabledAndPhoneNumberValid) {
            // The fields are read again and stored on the purchase before the settlement request
            // is built from it; the gift phone is stored even when empty.
            purchase.setPhoneNumber(phoneNumberField.getText().toString());
            purchase.setPaymentEmail(emailField.getText().toString());
            purchase.setPhoneNumberGift(phoneNumberGiftField.getText().toString());
            inquiryListener.onSettlementRequested(purchase.buildSettlementRequest());
          }
        }
      }
    }
  }

  /**
   * Fills the buyer or gift field from the picked contact, chosen by request code. An empty number
   * clears that field, and a cancelled pick leaves it unchanged.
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
    } else {
      if (requestCode == REQUEST_CODE_GET_CONTACT2 && resultCode == Activity.RESULT_OK) {
        String number = ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data);
        if (StringUtils.isNotEmpty(number)) {
          phoneNumberGiftField.setText(number);
        } else {
          phoneNumberGiftField.setText("");
        }
      }
    }
  }

  /**
   * After a grant, opens the picker for the same field that asked; a denial or an empty result
   * does nothing.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    if (requestCode == REQUEST_CODE_READ_CONTACTS) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        startActivityForResult(ContactPickerHelper.createPickContactIntent(),
            REQUEST_CODE_GET_CONTACT);
      }
    } else if (requestCode == REQUEST_CODE_READ_CONTACTS2) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        startActivityForResult(ContactPickerHelper.createPickContactIntent(),
            REQUEST_CODE_GET_CONTACT2);
      }
    }
  }

  /**
   * Order matters: initView needs the contact helper for its watcher, and initAdapter needs the
   * inquiry response that initView stores.
   */
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initContactHelper();
    initView();
    initAdapter();
    initPresenter();
  }

  /**
   * Receives the tapped chip's position. It stores the position before setting the text, so the
   * text watcher triggered by setText sees it and keeps that chip selected even when the number
   * appears twice.
   */
  @Override
  public void onProgress(int lastPosition) {
    this.selectedHistoryPosition = lastPosition;
    phoneNumberField
        .setText(((HistoryPhoneNumberModel) historyAdapter.getContents().get(lastPosition))
            .getNumber());
  }

  public void onInquiryResponse(TransactionInquiryResponse inquiryResponse) {

  }

  private void initPresenter() {
    presenter = new TopUpPresenter(this);
  }

  /**
   * Returns this so the listener can be set in a chain; doInquiry does nothing until a listener is
   * set.
   */
  public PaymentConfirmContactGopayV2Fragment setInquiryListener(
      TelcoPurchaseCallback inquiryListener) {
    this.inquiryListener = inquiryListener;
    return this;
  }
}
