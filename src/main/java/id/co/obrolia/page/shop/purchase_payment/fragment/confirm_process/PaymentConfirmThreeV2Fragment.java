/*
 * Shows a purchase summary read from the fragment arguments. It collects a phone number, an email
 * and, when gifting, a second phone number, and hands them to the TelcoPurchaseCallback.
 * onViewCreated fills the views from the PurchaseV2Model, builds the phone history list and asks
 * TriContentPresenter for content. showContent may replace the operator prefix list and then
 * requests the profile, whose identifiers can prefill the phone field. Each edit to the phone
 * field is checked against operatorPrefixes and kept in step with the history selection. Contact
 * picking goes through a permission request and an activity result, with separate request codes
 * for the main field and the gift field.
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

import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import topup.presenter.TriContentPresenter;
import topup.presenter.TriView;

import app.preference.Auth0Preference;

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
import id.co.obrolia.page.shop.purchase.model.PurchaseV2Model;
import id.co.obrolia.page.shop.purchase_telco.model.HistoryPhoneNumberModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import purchase.callbacks.TelcoPurchaseCallback;

import app.telco.adapter.HistoryPhoneAdapter;

public class PaymentConfirmThreeV2Fragment extends BaseFragment implements TriView, ValueCallback {

  @BindView(R.id.field_phone_number)
  EditText phoneNumberField;
  @BindView(R.id.field_email)
  EditText emailField;
  @BindView(R.id.text_product_name)
  TextView productNameText;
  @BindView(R.id.image_product)
  CircleImageView productImage;
  @BindView(R.id.text_product_price)
  TextView productPriceText;
  @BindView(R.id.text_product_item)
  TextView productItemText;
  @BindView(R.id.text_account_id)
  TextView accountIdText;
  @BindView(R.id.text_account_username)
  TextView accountUsernameText;
  @BindView(R.id.text_account_email)
  TextView accountEmailText;
  @BindView(R.id.constraintLayout_non_voucher)
  View productDetailNonVoucherView;
  @BindView(R.id.constraintLayout_voucher)
  View productDetailVoucherView;
  @BindView(R.id.list_history_phone)
  RecyclerView rvHistoryPhone;
  @BindView(R.id.tv_total_price)
  TextView totalPriceText;
  @BindView(R.id.layout_total_price_section)
  ConstraintLayout totalPriceLayout;
  @BindView(R.id.input_phone_number)
  TextInputLayout phoneNumberInputLayout;
  @BindView(R.id.input_email)
  TextInputLayout emailInputLayout;
  @BindString(R.string.purchase_message_not_three_operator_code)
  String notThreeOperatorCode;
  @BindView(R.id.input_phone_number_gift)
  TextInputLayout phoneNumberGiftInputLayout;
  @BindView(R.id.field_phone_number_gift)
  EditText phoneNumberGiftField;
  @BindView(R.id.group_input_contact_gift)
  Group contactGiftInputGroup;

  /**
   * Supplies the access token when the profile is requested.
   */
  private Auth0Preference cacheStore = AppApplication.getAppComponent().getAuth0Preference();
  /**
   * Its hasValidCredentials check decides whether the profile is requested at all.
   */
  private SecureCredentialsManager credentialsStore = AppApplication.getAppComponent().getAuth0DataSource().getCredentialsManager();
  /**
   * A comma-separated list of prefixes used to test phone numbers. showContent replaces it with
   * loaded content; if the content load fails, this value stays in use.
   */
  private String operatorPrefixes = "0895,0896,0897,0898,0899,+62895,+62896,+62897,+62898,+62899";

  private TransactionInquiryResponse transactionInquiry;
  /**
   * Created once in initProgressDialog. The phone field watcher calls hasValidSession on it, so it
   * must exist before any text change; onViewCreated ensures this by creating it first.
   */
  private CredentialManager progressDialog;
  private PurchaseV2Model purchaseModel;
  private TriContentPresenter presenter;
  private HistoryPhoneAdapter historyAdapter;
  /**
   * The history position last chosen by a tap, set in onProgress. It is -1 when the typed number
   * matches no entry.
   */
  private int selectedHistoryIndex = -1;
  /**
   * Set once the profile has been requested, so the failure callbacks do not request it a second
   * time.
   */
  private boolean profileRequested = false;

  private TelcoPurchaseCallback paymentListener;

  private void initProgressDialog() {
    if (progressDialog == null) {
      progressDialog = new CredentialManager(getActivity());
    }
  }

  /**
   * Asks for the profile with a field selection string and the cached access token; the result
   * arrives in showProfile. It is called from showContent and from the two failure callbacks, and
   * each of them first checks credentialsStore.
   */
  private void requestProfile() {
    initPresenter();
    // Set before the request starts, so a failure reported for this request already sees it and
    // does not request again.
    profileRequested = true;
    presenter.loadProfile(
            "*,identifiers/*,application/*",
            cacheStore.getAccessToken()
    );
  }

  /**
   * Puts the operator error on the phone input when the number fails the prefix check, and clears
   * it otherwise. doConfirmPayment later treats any error left on the layout as a failed phone
   * check.
   */
  private void validatePhoneNumber(String input) {
    if (PhoneNumberOperatorDetector.isThreeNumber(
            operatorPrefixes,
            input.toString()
    )) {
      phoneNumberInputLayout.setError(null);
    } else {
      phoneNumberInputLayout.setError(notThreeOperatorCode);
    }
  }

  /**
   * Reads transactionInquiry, which initView sets from the purchase model, so this must run after
   * initView.
   */
  private void initAdapter() {
    // The list is set up only when the inquiry has at least one history number. Otherwise no
    // adapter is created here, and the phone watcher skips its selection logic while
    // historyAdapter is null.
    if (transactionInquiry != null &&
            transactionInquiry.getHistoryPhoneNumber() != null &&
            !transactionInquiry.getHistoryPhoneNumber().isEmpty()
    ) {
      if (historyAdapter == null) {
        // The fragment itself is passed to the adapter. onProgress later reads positions from this
        // adapter's contents.
        historyAdapter = new HistoryPhoneAdapter(requireContext(), this);
      }

      // The grid is vertical with two columns.
      GridLayoutManager manager = RecyclerViewHelper.createVerticalGridLayoutManager(
              getContext(),
              2,
              false
      );
      rvHistoryPhone.setLayoutManager(manager);
      rvHistoryPhone.setAdapter(historyAdapter);

      List<HistoryPhoneNumberModel> phoneNumberModels = new ArrayList<>();
      List<String> originalPhoneNumbers = transactionInquiry.getHistoryPhoneNumber();

      // show at most four recent numbers
      for (int index = 0; index < originalPhoneNumbers.size(); index++) {
        // With six history numbers, indexes 0 to 3 are added and the loop stops at index 4. With
        // two numbers, both are added.
        if (index >= 4) break;
        phoneNumberModels.add(new HistoryPhoneNumberModel(originalPhoneNumbers.get(index)));
      }

      historyAdapter.addAll(phoneNumberModels);
    }
  }

  private void initPresenter() {
    if (presenter == null) {
      presenter = new TriContentPresenter(this);
    }
  }

  private void initView() {
    // Fires before any field is filled. The listener must be set through setPaymentListener before
    // the view is created, or this call is skipped.
    if (paymentListener != null) {
      paymentListener.onReady();
    }

    if (getArguments() != null) {
      // With no arguments or no model, the summary views keep their layout defaults. The phone
      // watcher below is still attached in that case.
      purchaseModel = (PurchaseV2Model) getArguments().getSerializable("id.co.obrolia.extra_purchase");

      if (purchaseModel != null) {
        productNameText.setText(purchaseModel.getProduct().getName());
        ImageLoader.loadUrl(getContext(), purchaseModel.getProduct().getImage(), productImage);
        productItemText.setText(purchaseModel.getProductItem().getName());
        accountEmailText.setText(purchaseModel.getGameEmailAccount());

        if (purchaseModel.getPaymentChannel().getDiscountAsDouble() > 0) {
          productPriceText.setText(CurrencyFormatter.formatPriceLong(purchaseModel.getPaymentChannel().getPaymentChannelPrice()));
        } else {
          productPriceText.setText(CurrencyFormatter.formatPriceLong(purchaseModel.getPaymentChannel().getPaymentChannelPrice()));
        }

        // The total copies the formatted price text, but its section is hidden.
        totalPriceText.setText(productPriceText.getText());
        totalPriceLayout.setVisibility(View.GONE);

        String accountId = purchaseModel.getGameIdAccount();

        // For example, id 12345 with zone 678 gives "12345 - 678". A null or empty zone leaves the
        // id unchanged.
        if (StringUtils.isNotEmpty(purchaseModel.getGameZoneIdAccount())) {
          accountId += (" - " + purchaseModel.getGameZoneIdAccount());
        }

        accountIdText.setText(accountId);

        // A voucher product hides the non-voucher block and shows the voucher block only when a
        // game email exists. Any other product shows only the non-voucher block.
        if (purchaseModel.getProduct().isVoucher()) {
          productDetailNonVoucherView.setVisibility(View.GONE);

          if (StringUtils.isNotEmpty(purchaseModel.getGameEmailAccount())) {
            productDetailVoucherView.setVisibility(View.VISIBLE);
          } else {
            productDetailVoucherView.setVisibility(View.GONE);
          }
        } else {
          productDetailVoucherView.setVisibility(View.GONE);
          productDetailNonVoucherView.setVisibility(View.VISIBLE);
        }

        // The username is parsed as HTML before it is shown. When it is absent, the view keeps its
        // layout text.
        if (purchaseModel.getInquiryResponse() != null
                && purchaseModel.getInquiryResponse().getUsernameGame() != null) {
          accountUsernameText.setText(TextSpanHelper.parseHtml(purchaseModel.getInquiryResponse().getUsernameGame()));
        }

        if (purchaseModel.getInquiryResponse() != null) {
          // This feeds initAdapter, which runs next in onViewCreated.
          transactionInquiry = purchaseModel.getInquiryResponse();
        }

        if (StringUtils.isNotEmpty(purchaseModel.getPaymentEmail())) {
          emailField.setText(purchaseModel.getPaymentEmail());
        }

        // The hint changes only when the email is required, that is with a tournament invoice or a
        // voucher. The gift label is used only for a gifted voucher; doConfirmPayment applies the
        // same conditions.
        if (purchaseModel.getTournamentInvoice() != null || purchaseModel.getProduct().isVoucher()) {
          if (purchaseModel.getProduct().isVoucher() && purchaseModel.isFlagGifting()) {
            emailInputLayout.setHint(ContentHelper.getTranslation("purchase_label_email_gift"));
          } else {
            emailInputLayout.setHint(ContentHelper.getTranslation("purchase_label_email"));
          }
        }

        if (purchaseModel.isFlagGifting()) {
          // Nothing here hides the gift input, so when not gifting its visibility comes from the
          // layout.
          contactGiftInputGroup.setVisibility(View.VISIBLE);
        }
      }
    }

    phoneNumberField.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Runs on every edit, including the setText calls in showProfile, onProgress and
        // onActivityResult. Each edit revalidates the operator and then syncs the history
        // selection.
        String input = editable.toString();
        validatePhoneNumber(input);

        if (historyAdapter != null) {
          // Without a valid session, the history selection is left as it is.
          if (!progressDialog.hasValidSession()) {
            // do nothing
          } else if (historyAdapter.getSelectedPhones() == null
                  || !historyAdapter.getSelectedPhones().contains(input)
          ) {
            // A number that is not in the adapter's list clears any highlighted entry.
            selectedHistoryIndex = -1;
            historyAdapter.clearSelection();
          } else if (historyAdapter.getSelectedPhones().lastIndexOf(input) != selectedHistoryIndex
                  && historyAdapter.getSelectedPhones().indexOf(input) != selectedHistoryIndex
          ) {
            // The number is in the list, but neither its first nor its last position is the
            // remembered index, for example when it was typed by hand, so its first position is
            // selected.
            historyAdapter.onItemSelected(historyAdapter.getSelectedPhones().indexOf(input));
          } else {
            // Otherwise the remembered index is selected again. For example, with the list [a, b,
            // a] and index 2 tapped, lastIndexOf(a) is 2, so entry 2 stays selected instead of
            // jumping to 0.
            historyAdapter.onItemSelected(selectedHistoryIndex);
          }
        }
      }
    });
  }

  @Override
  protected int getContentViewResource() {
    return R.layout.fragment_purchase_payment_confirm_phone_number_v2;
  }

  @Override
  public void showProfile(ProfileCiamResponse response) {
    // Looks for a profile identifier that matches operatorPrefixes. Setting it on the field
    // triggers the watcher, so validation and history selection follow; if none matches, the field
    // is unchanged.
    String threeIdentifier = PhoneNumberOperatorDetector.findThreeIdentifier(
            operatorPrefixes,
            response.getIdentifiers()
    );

    if (threeIdentifier != null) {
      phoneNumberField.setText(threeIdentifier);
    }
  }

  @Override
  public void showContent(ContentResponse response) {
    // Only the first content item is used, and its contents replace the whole prefix list. A null
    // or empty response keeps the current list.
    if (response != null && response.getData() != null && !response.getData().isEmpty()) {
      ContentResponse.Content contentResponse = response.getData().get(0);

      if (contentResponse != null) {
        operatorPrefixes = contentResponse.getContents();
      }
    }

    // The profile is requested after the content arrives, so findThreeIdentifier sees the loaded
    // prefixes.
    if (credentialsStore.hasValidCredentials()) {
      requestProfile();
    }
  }

  @OnClick
  public void chooseContact(ImageView button) {
    // Returns early when the fragment is detached, since the permission check and the intent both
    // need a context.
    if (getContext() == null) return;

    // With permission, the picker opens directly, using request code 10 for the main button and 11
    // for the gift button. Without permission, the request uses 100 or 101, and
    // onRequestPermissionsResult maps those back to 10 or 11. Any other button id does nothing.
    if (PermissionHelper.hasPermission(getContext(), Manifest.permission.READ_CONTACTS)) {

      if(button.getId() == R.id.button_choose_contact) {
        startActivityForResult(ContactPickerHelper.createPickContactIntent(), 10);
      } else if(button.getId() == R.id.button_choose_contact_gift){
        startActivityForResult(ContactPickerHelper.createPickContactIntent(), 11);
      }
    } else {
      if(button.getId() == R.id.button_choose_contact) {
        PermissionHelper.requestFragmentPermissions(
                getActivity(),
                this,
                100,
                Manifest.permission.READ_CONTACTS
        );
      } else if(button.getId() == R.id.button_choose_contact_gift){
        PermissionHelper.requestFragmentPermissions(
                getActivity(),
                this,
                101,
                Manifest.permission.READ_CONTACTS
        );
      }
    }
  }

  @OnClick()
  public void doConfirmPayment() {
    // Without a listener the click does nothing, since the result is delivered only to the
    // listener.
    if(paymentListener != null) {
      String phoneNumber = phoneNumberField.getText().toString();
      String emailAddress = emailField.getText().toString();
      // The phone number must pass the validator, with 10 and 15 as its bounds, and must also
      // carry no operator error left by validatePhoneNumber.
      boolean phoneNumberValidated = FieldValidator.validatePhoneNumberByResId(
              getContext(),
              R.string.field_label_phone_number,
              phoneNumber,
              10,
              15
      ) && (phoneNumberInputLayout.getError() == null);

      if(phoneNumberValidated) {
        // The email is accepted by any one of three routes. The first route is a non-empty email
        // that validates, checked with the gift label for a gifted voucher.
        boolean emailNotEmptyValidated = false;

        if (emailAddress.length() > 0) {
          if (purchaseModel.getProduct().isVoucher() && purchaseModel.isFlagGifting()) {
            emailNotEmptyValidated = FieldValidator.validateEmailByResId(
                    getContext(),
                    R.string.purchase_label_email_gift,
                    emailAddress
            );
          } else {
            emailNotEmptyValidated = FieldValidator.validateEmailByResId(
                    getContext(),
                    R.string.field_label_email,
                    emailAddress
            );
          }
        }

        // The second route applies when the email is required, because of a tournament invoice or
        // a voucher. The email must then validate whether it is empty or not.
        boolean emailRequiredValidated = false;

        if(((purchaseModel.getTournamentInvoice() != null) || purchaseModel.getProduct().isVoucher())) {
          if ((purchaseModel.getProduct().isVoucher()) && purchaseModel.isFlagGifting()) {
            emailRequiredValidated = FieldValidator.validateEmailByResId(
                    getContext(),
                    R.string.purchase_label_email_gift,
                    emailAddress
            );
          } else {
            emailRequiredValidated = FieldValidator.validateEmailByResId(
                    getContext(),
                    R.string.field_label_email,
                    emailAddress
            );
          }
        }

        // The third route skips an empty email when there is no tournament invoice and the
        // purchase is not a gifted voucher. For example, a gifted non-voucher product with an
        // empty email passes here, while a gifted voucher with an empty email cannot pass this
        // route.
        boolean emailNotRequiredSkipEmail = emailAddress.length() == 0
                && (purchaseModel.getTournamentInvoice() == null)
                && (!purchaseModel.isFlagGifting() ||
                (purchaseModel.isFlagGifting() && !purchaseModel.getProduct().isVoucher()));

        if(emailNotEmptyValidated || emailRequiredValidated || emailNotRequiredSkipEmail) {
          // The gift number is checked only when gifting. Otherwise it counts as valid, and the
          // gift field's text is still passed on as it is.
          boolean phoneNumberGiftValidated = !purchaseModel.isFlagGifting() || FieldValidator.validatePhoneNumberByResId(
                  getContext(),
                  R.string.field_label_phone_number_gift,
                  phoneNumberGiftField.getText().toString(),
                  10,
                  15
          );

          if(phoneNumberGiftValidated) {
            // All three values go to the listener as raw field text, with no trimming here.
            paymentListener.onOrderSubmitted(
                    phoneNumber,
                    emailAddress,
                    phoneNumberGiftField.getText().toString()
            );
          }
        }
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 10 fills the main phone field and 11 fills the gift field. A pick that yields
    // no number clears the field, and a result other than RESULT_OK changes nothing.
    if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
      String phoneNumber = ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data);

      if (StringUtils.isNotEmpty(phoneNumber)) {
        phoneNumberField.setText(phoneNumber);
      } else {
        phoneNumberField.setText("");
      }
    } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
      String phoneNumber = ContactPickerHelper.getPhoneNumberFromIntent(getContext(), data);

      if (StringUtils.isNotEmpty(phoneNumber)) {
        phoneNumberGiftField.setText(phoneNumber);
      } else {
        phoneNumberGiftField.setText("");
      }
    }
  }

  @Override
  public void onDestroy() {
    if (presenter != null) {
      // Releases the presenter's subscriptions before the fragment goes away.
      presenter.clearDisposables();
    }
    super.onDestroy();
  }

  @Override
  public void onFailure(String message) {
    // A failed content load still requests the profile, using the built-in prefix list. A failed
    // profile request is not repeated.
    if (!profileRequested && credentialsStore.hasValidCredentials()) {
      requestProfile();
    }
  }

  @Override
  public void onNetworkFailure(String message, boolean isNeedBack) {
    // Uses the same rule as onFailure: the profile is requested only if it has not been requested
    // yet and the credentials are valid.
    if (!profileRequested && credentialsStore.hasValidCredentials()) {
      requestProfile();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    // Only the first grant result is checked, since a single permission is requested. A denial
    // does nothing.
    if (requestCode == 100) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        startActivityForResult(ContactPickerHelper.createPickContactIntent(), 10);
      }
    } else if(requestCode == 101) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        startActivityForResult(ContactPickerHelper.createPickContactIntent(), 11);
      }
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The order matters. The holder the watcher uses is created first, initView sets
    // transactionInquiry for initAdapter, and the presenter is created before loadContent.
    initProgressDialog();
    initView();
    initAdapter();
    initPresenter();
    presenter.loadContent();
  }

  @Override
  public void onProgress(int lastPosition) {
    // Stores the tapped position before setText, so the watcher sees it and keeps this entry
    // selected.
    selectedHistoryIndex = lastPosition;
    phoneNumberField.setText(historyAdapter.getContents().get(lastPosition).getNumber());
  }

  /**
   * Returns the fragment so the call can be chained. It must be called before onViewCreated for
   * onReady to reach the listener.
   */
  public PaymentConfirmThreeV2Fragment setPaymentListener(TelcoPurchaseCallback paymentListener) {
    this.paymentListener = paymentListener;
    return this;
  }

  public void setTransactionInquiry(TransactionInquiryResponse transactionInquiry) {
  }
}
