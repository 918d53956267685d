/*
 * Collects the payer's Indosat phone number, an email and, for gifts, a recipient number, shown
 * beneath a summary of the purchase taken from the fragment arguments. onViewCreated sets up the
 * helper, fills the views, builds the phone history grid from the inquiry response and asks
 * IndosatContentPresenter for content. showContent swaps in the operator prefix list and may
 * trigger a profile load, whose showProfile prefills a matching number. Every change to the phone
 * field is checked against the prefix list and kept in step with the history selection.
 * doConfirmPayment validates the fields and passes them to the PurchaseCallback through
 * onOrderSubmitted.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.telco.ValueCallback;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import app.preference.Auth0Preference;
import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import topup.presenter.IndosatContentPresenter;
import topup.presenter.IndosatView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.helper.view.PermissionHelper;
import id.co.obrolia.helper.view.ContactPickerHelper;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.TextSpanHelper;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.FieldValidator;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.PhoneNumberOperatorDetector;
import id.co.obrolia.page.shop.purchase.model.PurchaseModel;
import id.co.obrolia.page.shop.purchase_telco.model.HistoryPhoneNumberModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.telco.adapter.HistoryPhoneAdapter;

import purchase.callbacks.PurchaseCallback;

public class PaymentConfirmIndosatFragment extends BaseFragment implements
    IndosatView, ValueCallback {

  @BindView(R.id.constraintLayout_voucher)
  View productDetailVoucherView;
  @BindView(R.id.constraintLayout_non_voucher)
  View productDetailNonVoucherView;
  @BindView(R.id.text_product_name)
  TextView productNameText;
  @BindView(R.id.image_product)
  CircleImageView productImage;
  @BindView(R.id.text_product_price)
  TextView productPriceText;
  @BindView(R.id.text_product_item)
  TextView productItemText;
  @BindView(R.id.tv_total_price)
  TextView totalPriceText;
  @BindView(R.id.text_account_id)
  TextView accountIdText;
  @BindView(R.id.text_account_username)
  TextView accountUsernameText;
  @BindView(R.id.text_account_email)
  TextView accountEmailText;
  @BindView(R.id.input_phone_number)
  TextInputLayout phoneNumberInputLayout;
  @BindView(R.id.input_phone_number_gift)
  TextInputLayout phoneNumberGiftInputLayout;
  @BindView(R.id.input_email)
  TextInputLayout emailInputLayout;
  @BindView(R.id.field_phone_number)
  EditText phoneNumberField;
  @BindView(R.id.field_phone_number_gift)
  EditText phoneNumberGiftField;
  @BindView(R.id.field_email)
  EditText emailField;
  @BindView(R.id.layout_total_price_section)
  ConstraintLayout totalPriceLayout;
  @BindView(R.id.group_input_contact_gift)
  Group contactGiftInputGroup;
  @BindView(R.id.list_history_phone)
  RecyclerView rvHistoryPhone;
  /**
   * Error text shown on the phone input when the number does not match indosatPrefixes.
   */
  @BindString(R.string.purchase_message_not_indosat_operator_code)
  String notIndosatOperatorCode;
  /**
   * Set in initView and read by doConfirmPayment to choose labels and to decide whether the email
   * and gift number are required.
   */
  private PurchaseModel purchase;
  private PurchaseCallback paymentListener;
  private IndosatContentPresenter presenter;

  /**
   * Both are fetched from the application component when the fragment instance is constructed,
   * before any view exists.
   */
  private Auth0Preference auth0Preference = AppApplication.getAppComponent().getAuth0Preference();
  private SecureCredentialsManager credentialsManager =
      AppApplication.getAppComponent().getAuth0DataSource().getCredentialsManager();

  /**
   * Created once in initLoadingDialog2; the phone TextWatcher calls hasValidSession on it without
   * a null check, so it must exist before initView runs.
   */
  private CredentialManager loadingDialog;

  private HistoryPhoneAdapter historyAdapter;
  /**
   * Copied from the purchase in initView and read by initAdapter, which is why initAdapter is
   * called after initView.
   */
  private TransactionInquiryResponse inquiryResponse;

  /**
   * Set before the profile call goes out; the failure callbacks retry only while it is false.
   */
  private boolean profileRequested;

  /**
   * Index of the history item picked through onProgress; -1 means no history item is selected.
   */
  private int selectedPosition = -1;

  /**
   * Comma-separated prefixes, with and without the +62 country code, used until showContent
   * replaces them with the list from the content response.
   */
  private String indosatPrefixes =
      "0814,0815,0816,0855,0856,0857,0858,+62814,+62815,+62816,+62855,+62856,+62857,+62858";

  private void initLoadingDialog2() {
    if (loadingDialog == null) {
      loadingDialog = new CredentialManager(getActivity());
    }
  }

  /**
   * Sets profileRequested first, so a failure reported for this call does not request the profile
   * again; loadProfile gets the field selector string and the stored access token.
   */
  private void requestProfile() {
    profileRequested = true;
    initPresenter();
    presenter.loadProfile("*,identifiers/*,application/*", auth0Preference.getAccessToken());
  }

  /**
   * Only sets or clears the input error; doConfirmPayment treats any error left on
   * phoneNumberInputLayout as an invalid number.
   */
  private void validatePhoneNumber(String number) {
    if (PhoneNumberOperatorDetector.isThreeNumber(indosatPrefixes, number.toString())) {
      phoneNumberInputLayout.setError(null);
    } else {
      phoneNumberInputLayout.setError(notIndosatOperatorCode);
    }
  }

  /**
   * Does nothing when there is no inquiry response or no history. Otherwise it fills a two-column
   * grid with at most the first four numbers; for example, six stored numbers yield four items in
   * two rows.
   */
  private void initAdapter() {
    if (inquiryResponse == null
      || inquiryResponse.getHistoryPhoneNumber() == null
      || inquiryResponse.getHistoryPhoneNumber().isEmpty()) {
      return;
    }

    if (historyAdapter == null) {
      historyAdapter = new HistoryPhoneAdapter(requireContext(), this);
    }
    GridLayoutManager gridLayoutManager =
      RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 2, false);
    rvHistoryPhone.setLayoutManager(gridLayoutManager);
    rvHistoryPhone.setAdapter(historyAdapter);
    List<HistoryPhoneNumberModel> list = new ArrayList<>();
    List<String> histories = inquiryResponse.getHistoryPhoneNumber();
    for (int i = 0; i < histories.size() && i < 4; i++) {
      HistoryPhoneNumberModel phoneNumberModel = new HistoryPhoneNumberModel(histories.get(i));
      list.add(phoneNumberModel);
    }
    historyAdapter.addAll(list);
  }

  private void initPresenter() {
    if (presenter == null) {
      presenter = new IndosatContentPresenter(this);
    }
  }

  /**
   * Notifies the listener, and when the arguments hold a PurchaseModel, fills the summary views,
   * keeps the inquiry response for initAdapter, prefills the email and sets the email hint and
   * gift visibility. The phone TextWatcher is added even without a purchase.
   */
  private void initView() {
    if (paymentListener != null) {
      paymentListener.onReady();
    }

    if (getArguments() != null) {
      purchase = (PurchaseModel) getArguments()
          .getSerializable("id.co.obrolia.extra_purchase");
      if (purchase != null) {
        productNameText.setText(purchase.getProduct().getName());
        ImageLoader.loadUrl(getContext(), purchase.getProduct().getImage(), productImage);
        productItemText.setText(purchase.getProductItem().getName());
        accountEmailText.setText(purchase.getGameEmailAccount());

        if (purchase.getPaymentChannel().getDiscountAsDouble() > 0) {
          productPriceText.setText(
              CurrencyFormatter.formatPriceLong(purchase.getPaymentChannel().getPaymentChannelPrice()));
        } else {
          productPriceText.setText(
              CurrencyFormatter.formatPriceLong(purchase.getPaymentChannel().getPaymentChannelPrice()));
        }

        // The total mirrors the price text, but its section is hidden.
        totalPriceText.setText(productPriceText.getText());
        totalPriceLayout.setVisibility(View.GONE);

        String accountId;
        if (StringUtils.isNotEmpty(purchase.getGameZoneIdAccount())) {
          accountId = purchase.getGameIdAccount() + " - " + purchase.getGameZoneIdAccount();
        } else {
          accountId = purchase.getGameIdAccount();
        }

        accountIdText.setText(accountId);

        if (purchase.getProduct().isVoucher()) {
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

        if (purchase.getInquiryResponse() != null
            && purchase.getInquiryResponse().getUsernameGame() != null) {
          accountUsernameText.setText(
              TextSpanHelper.parseHtml(purchase.getInquiryResponse().getUsernameGame()));
        }

        if (purchase.getInquiryResponse() != null) {
          this.inquiryResponse = purchase.getInquiryResponse();
        }

        if (StringUtils.isNotEmpty(purchase.getPaymentEmail())) {
          emailField.setText(purchase.getPaymentEmail());
        }

        // Tournament or voucher purchases get the gift hint when the voucher is a gift
        if (purchase.getTournamentInvoice() != null || purchase.getProduct().isVoucher()) {
          if (purchase.getProduct().isVoucher() && purchase.isFlagGifting()) {
            emailInputLayout.setHint(
                ContentHelper.getTranslation("purchase_label_email_gift"));
          } else {
            emailInputLayout.setHint(ContentHelper.getTranslation("purchase_label_email"));
          }
        }

        // The gift contact group is only ever made visible here; without gifting it keeps its
        // layout visibility.
        if (purchase.isFlagGifting()) {
          contactGiftInputGroup.setVisibility(View.VISIBLE);
        }
      }
    }

    // The watcher fires for typing, contact picks, history taps through onProgress and the profile
    // prefill, since each of these calls setText on the field.
    phoneNumberField.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        String phone = s.toString();
        validatePhoneNumber(phone);
        // Keep the history selection in sync with the typed number
        if (historyAdapter != null && loadingDialog.hasValidSession()) {
          if (historyAdapter.getSelectedPhones() != null && historyAdapter.getSelectedPhones()
            .contains(phone)) {
            // If the typed number sits at the remembered position, checked from both ends in case
            // it is listed twice, that item stays selected; otherwise its first occurrence is
            // selected. For example, with the list [A, B, A] and selectedPosition 2, typing A
            // keeps item 2 through lastIndexOf; with selectedPosition 1, the selection moves to
            // item 0.
            if (historyAdapter.getSelectedPhones().lastIndexOf(phone) == selectedPosition
              || historyAdapter.getSelectedPhones().indexOf(phone) == selectedPosition) {
              historyAdapter.onItemSelected(selectedPosition);
            } else {
              historyAdapter.onItemSelected(historyAdapter.getSelectedPhones().indexOf(phone));
            }
          } else {
            // A number not in the history clears both the remembered index and the adapter's
            // selection.
            selectedPosition = -1;
            historyAdapter.clearSelection();
          }
        }
      }
    });
  }

  /**
   * Both contact buttons share this handler. With READ_CONTACTS granted, the view id picks request
   * code 10 for the payer field or 11 for the gift field. Without it, the id picks permission
   * request code 100 or 101, which onRequestPermissionsResult maps back to 10 or 11. Nothing
   * happens while the fragment has no context.
   */
  @OnClick({R.id.button_choose_contact, R.id.button_choose_contact_gift})
  public void chooseContact(ImageView view) {
    if (getContext() != null) {
      if (PermissionHelper.hasPermission(getContext(),
          Manifest.permission.READ_CONTACTS)) {
        if (view.getId() == R.id.button_choose_contact) {
          startActivityForResult(
              ContactPickerHelper.createPickContactIntent(), 10);
        } else if (view.getId() == R.id.button_choose_contact_gift) {
          startActivityForResult(
              ContactPickerHelper.createPickContactIntent(),
              11);
        }
      } else {
        if (view.getId() == R.id.button_choose_contact) {
          PermissionHelper.requestFragmentPermissions(
              getActivity(),
              this,
              100,
              Manifest.permission.READ_CONTACTS);
        } else if (view.getId() == R.id.button_choose_contact_gift) {
          PermissionHelper.requestFragmentPermissions(
              getActivity(),
              this,
              101,
              Manifest.permission.READ_CONTACTS);
        }
      }
    }
  }

  /**
   * Submits only when a listener is set. The phone must pass FieldValidator with bounds 10 and 15
   * and carry no operator error. The email passes if it validates, or if it is empty and the
   * purchase is neither a tournament nor a gifted voucher. When gifting, the gift number must also
   * pass the same validator.
   */
  @OnClick
  public void doConfirmPayment() {
    if (paymentListener != null) {
      String phone = phoneNumberField.getText().toString();
      String email = emailField.getText().toString();

      boolean isPhoneValid = FieldValidator.validatePhoneNumberByResId(getContext(),
          R.string.field_label_phone_number, phone, 10,
          15);

      boolean isPhoneNumberGiftValid = true;

      // An operator error left by validatePhoneNumber makes the number invalid even when
      // FieldValidator accepts it.
      isPhoneValid = isPhoneValid && phoneNumberInputLayout.getError() == null;

      boolean isEmailNormalValid = false;
      boolean isEmailGiftValid = false;
      boolean isEmailEmpty = false;

      if (isPhoneValid) {
        // An optional email is only validated when something was entered
        if (email.length() > 0) {
          // The label resource passed to the validator is the gift one only when the product is a
          // voucher and gifting is on.
          isEmailNormalValid =
              FieldValidator.validateEmailByResId(getContext(),
                  purchase.getProduct().isVoucher()
                      && purchase.isFlagGifting() ? R.string.purchase_label_email_gift
                      : R.string.field_label_email,
                  email);
        }

        // Email is mandatory for tournament or voucher purchases
        if ((purchase.getTournamentInvoice() != null || purchase.getProduct().isVoucher())) {
          isEmailGiftValid =
              FieldValidator.validateEmailByResId(getContext(),
                  purchase.getProduct().isVoucher()
                      && purchase.isFlagGifting() ? R.string.purchase_label_email_gift
                      : R.string.field_label_email,
                  email);
        }

        // An empty email is allowed outside tournaments and gifted vouchers
        if (email.length() == 0
            && purchase.getTournamentInvoice() == null && (!purchase.isFlagGifting()
            || purchase.isFlagGifting() && !purchase.getProduct().isVoucher())) {
          isEmailEmpty = true;
        }

        // Any one email flag is enough. A plain top-up with no tournament, no gifting and an empty
        // email sets isEmailEmpty and can submit. A gifted voucher with an empty email leaves
        // isEmailEmpty false, so submission rests on validateEmailByResId alone.
        if ((isEmailNormalValid || isEmailGiftValid || isEmailEmpty)) {
          // Gift recipient number must be valid when gifting
          if (purchase.isFlagGifting()) {
            // The gift number is checked only after the email passes, with the same bounds as the
            // payer number.
            isPhoneNumberGiftValid = FieldValidator.validatePhoneNumberByResId(getContext(),
                R.string.field_label_phone_number_gift, phoneNumberGiftField.getText().toString(),
                10,
                15);
          }

          if (isPhoneValid && isEmailNormalValid && isPhoneNumberGiftValid) {
            // The gift field text is sent in every case, including purchases without gifting.
            paymentListener.onOrderSubmitted(phone, email, phoneNumberGiftField.getText().toString());
          }
          else if (isPhoneValid && isEmailGiftValid && isPhoneNumberGiftValid) {
            paymentListener.onOrderSubmitted(phone, email, phoneNumberGiftField.getText().toString());
          }
          else if (isPhoneValid && isEmailEmpty && isPhoneNumberGiftValid) {
            paymentListener.onOrderSubmitted(phone, email, phoneNumberGiftField.getText().toString());
          }
        }
      }
    }
  }

  /**
   * Code 10 fills the payer field and 11 the gift field. A pick that yields no number empties the
   * field, and a cancelled pick changes nothing. Filling the payer field runs the TextWatcher, so
   * the picked number is validated at once.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 10
        && resultCode == Activity.RESULT_OK) {
      String phone = ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data);
      if (StringUtils.isNotEmpty(phone)) {
        phoneNumberField.setText(phone);
      } else {
        phoneNumberField.setText("");
      }
    } else if (requestCode == 11
        && resultCode == Activity.RESULT_OK) {
      String phone = ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data);
      if (StringUtils.isNotEmpty(phone)) {
        phoneNumberGiftField.setText(phone);
      } else {
        phoneNumberGiftField.setText("");
      }
    }
  }

  @Override
  public void onDestroyView() {
    // Dropping the adapter lets initAdapter build a fresh one for the next view, and the
    // TextWatcher skips history syncing while it is null.
    historyAdapter = null;
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    if (presenter != null) {
      // Clears the presenter's disposables on full destruction rather than with the view.
      presenter.clearDisposables();
    }
    super.onDestroy();
  }

  /**
   * Loads the profile only when credentials are valid and no profile request was made yet.
   */
  @Override
  public void onFailure(String errorMessage) {
    if (credentialsManager.hasValidCredentials() && !profileRequested) {
      requestProfile();
    }
  }

  /**
   * Same guard as onFailure; needSignIn is not consulted.
   */
  @Override
  public void onNetworkFailure(String errorMessage, boolean needSignIn) {
    if (credentialsManager.hasValidCredentials() && !profileRequested) {
      requestProfile();
    }
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // 100 and 101 are the permission codes from chooseContact. A grant launches the picker with 10
    // or 11; a denial or an empty result does nothing.
    if (requestCode == 100) {
      if ((grantResults.length > 0)
          && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
        startActivityForResult(
            ContactPickerHelper.createPickContactIntent(), 10);
      }
    } else if (requestCode == 101) {
      if ((grantResults.length > 0)
          && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
        startActivityForResult(
            ContactPickerHelper.createPickContactIntent(),
            11);
      }
    }
  }

  /**
   * Order matters: the helper must exist before initView adds the TextWatcher, and initAdapter
   * needs the inquiry response that initView stores. loadContent then starts the chain that leads
   * to showContent.
   */
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initLoadingDialog2();
    initView();
    initAdapter();
    initPresenter();
    presenter.loadContent();
  }

  /**
   * Called by the history adapter with the tapped position. selectedPosition is stored before
   * setText, so the TextWatcher that setText triggers finds the number at that position and keeps
   * this item selected.
   */
  @Override
  public void onProgress(int position) {
    selectedPosition = position;
    phoneNumberField.setText(historyAdapter.getContents().get(position).getNumber());
  }

  /**
   * Must be called before the view is created for onReady to reach the listener; returns this for
   * chaining.
   */
  public PaymentConfirmIndosatFragment withListener(PurchaseCallback listener) {
    this.paymentListener = listener;
    return this;
  }

  @Override
  protected int getContentViewResource() {
    return R.layout.fragment_purchase_payment_confirm_phone_number_v2;
  }

  /**
   * Only the first content entry is used; with no data, the default prefix list stays. A profile
   * is then requested whenever credentials are valid, even if one was requested before.
   */
  @Override
  public void showContent(ContentResponse response) {
    if (response != null && response.getData() != null && !response.getData().isEmpty()) {
      ContentResponse.Content phone = response.getData().get(0);
      if (phone != null) {
        indosatPrefixes = phone.getContents();
      }
    }

    if (credentialsManager.hasValidCredentials()) {
      requestProfile();
    }
  }

  @Override
  public void showProfile(ProfileCiamResponse data) {
    // Looks for a profile identifier that matches the current prefixes; when one is found, it
    // fills the phone field, which the TextWatcher then validates.
    String indosatIdentifier =
        PhoneNumberOperatorDetector.findIndosatIdentifier(indosatPrefixes, data.getIdentifiers());

    if (indosatIdentifier != null) {
      phoneNumberField.setText(indosatIdentifier);
    }
  }

  public void showInquiryResponse(TransactionInquiryResponse inquiryResponse) {

  }
}
