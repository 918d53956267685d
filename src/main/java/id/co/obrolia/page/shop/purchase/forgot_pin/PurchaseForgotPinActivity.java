/*
 * Runs a forgot-PIN flow for a signed-in user: it finds an accepted mobile number in the profile,
 * verifies it with a one-time code, then takes a new PIN twice and returns RESULT_OK. onCreate
 * asks a ForgotPinPresenter for the prefix content and the profile together; the presenter answers
 * through the ForgotPinView callbacks here. The swapped-in fragments report user input through the
 * ForgotPinCallback methods. The screens go verify phone, new PIN, confirm PIN and done, all in
 * frame_content. The OTP request id kept in otpResponse ties the validate and update calls to the
 * same request.
 */
package id.co.obrolia.page.shop.purchase.forgot_pin;

import android.os.Bundle;
import android.widget.Toast;

import app.common.toast.ToastHelper;
import app.preference.Auth0Preference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.data.remote.response.pin.RequestOtpResponse;
import id.co.obrolia.data.remote.response.pin.UpdatePinResponse;
import id.co.obrolia.data.remote.response.pin.ValidateOtpResponse;
import id.co.obrolia.data.remote.response.profile.IdentifierV2Response;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.PhoneNumberOperatorDetector;
import id.co.obrolia.page.shop.purchase_payment.fragment.create_pin.PaymentForgotPinDoneFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.create_pin.PaymentForgotPinNewConfirmFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.create_pin.PaymentForgotPinNewFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.create_pin.PaymentForgotPinVerifyPhoneNumberFragment;

import org.apache.commons.lang3.StringUtils;

import forgotpin.ForgotPinCallback;

import presenter.ForgotPinPresenter;
import presenter.ForgotPinView;

public class PurchaseForgotPinActivity extends BaseActivity implements
  ForgotPinCallback,
  ForgotPinView
{
  private String phoneNumber;
  private String newPin;
  /**
   * Set only by onOtpRequested; validateOtp and updatePin both need its request id, so until it
   * arrives they show a waiting message instead.
   */
  private RequestOtpResponse otpResponse;
  private Auth0Preference userSession;
  // Accepted mobile number prefixes; replaced by the list delivered as content
  private String validPhonePrefixes = "0811,0812,0813,0821,0822,0823,0852,0851,0853,+62811,+62812,+62813,+62821,+62822,+62823,+62852,+62851,+62853";

  private CredentialManager loginHelper;
  private ForgotPinPresenter pinPresenter;

  public PurchaseForgotPinActivity()
  {
    // Read when the instance is built, before onCreate; every presenter call below takes its
    // access token from here.
    userSession = AppApplication.getAppComponent().getAuth0Preference();
  }

  private void loadProfile()
  {
    ensurePinPresenter();
    // The profile is requested only when the credential manager reports a valid session; otherwise
    // this call triggers no profile callback.
    if(loginHelper.hasValidSession())
    {
      // The selector asks for the profile together with its identifiers, which onProfileLoaded
      // scans for a mobile number.
      pinPresenter.getProfile("*,identifiers/*,application/*",userSession.getAccessToken());
    }
  }

  private void ensureLoginHelper()
  {
    if(loginHelper == null)
    {
      loginHelper = new CredentialManager(this);
    }
  }

  private void ensurePinPresenter()
  {
    if(pinPresenter == null)
    {
      pinPresenter = new ForgotPinPresenter(this);
    }
  }

  private void showVerifyPhoneFragment()
  {
    Bundle verifyBundle = new Bundle();
    verifyBundle.putString("extra_phone_number", phoneNumber);
    PaymentForgotPinVerifyPhoneNumberFragment verifyFrangment = new PaymentForgotPinVerifyPhoneNumberFragment();
    verifyFrangment.setListener(this);
    verifyFrangment.setArguments(verifyBundle);
    changeFragment(verifyFrangment, R.id.frame_content);
  }

  /**
   * Requests the content that onContentLoaded turns into the accepted prefix list; the OTP itself
   * is sent by sendOtpToPhone.
   */
  private void requestOtpCode()
  {
    ensurePinPresenter();
    pinPresenter.getContent();
  }

  private void sendOtpToPhone()
  {
    ensurePinPresenter();
    // Used for the first request and for resends; each answer replaces otpResponse, so later calls
    // use the newest request id.
    pinPresenter.requestOtp(userSession.getAccessToken(), phoneNumber);
  }

  private void submitOtp(String otp)
  {
    if(otpResponse != null)
    {
      ensurePinPresenter();
      pinPresenter.validateOtp(userSession.getAccessToken(), otpResponse.getRequestId(), otp);
    }
    else
    {
      ToastHelper.INSTANCE.showToast(this, ToastType.NONE, ContentHelper.getTranslation("waiting_process"),Toast.LENGTH_SHORT);
    }
  }

  /** Listeners **/

  @Override
  public void onOtpSubmitted(String otp)
  {
    submitOtp(otp);
  }

  @Override
  public void onResendOtp()
  {
    sendOtpToPhone();
  }

  @Override
  public void onNewPinEntered(String newPin)
  {
    // The first entry is only stored here and is compared once the confirm screen reports back.
    this.newPin = newPin;
    PaymentForgotPinNewConfirmFragment fragment = new PaymentForgotPinNewConfirmFragment();
    fragment.setListener(this);
    changeFragment(fragment, R.id.frame_content);
  }

  @Override
  public void onConfirmPinEntered(String confirmNewPin)
  {
    // StringUtils.equals is null-safe, so a null PIN matches only another null. On a mismatch the
    // user starts over at the new-PIN screen, and the next entry replaces newPin.
    if(StringUtils.equals(newPin, confirmNewPin))
    {
      if(otpResponse != null)
      {
        ensurePinPresenter();
        pinPresenter.updatePin(userSession.getAccessToken(), newPin, confirmNewPin, otpResponse.getRequestId());
      }
      else
      {
        ToastHelper.INSTANCE.showToast(this, ToastType.NONE, ContentHelper.getTranslation("waiting_process"),Toast.LENGTH_SHORT);
      }
    }
    else
    {
      PaymentForgotPinNewFragment fragment = new PaymentForgotPinNewFragment();
      fragment.setListener(this);
      changeFragment(fragment, R.id.frame_content);
      ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("purchase_message_not_match_pin"),Toast.LENGTH_SHORT);
    }
  }

  @Override
  public void onForgotPinDone()
  {
    // RESULT_OK tells the caller the PIN changed; the only other exit, when no accepted number is
    // found, uses RESULT_CANCELED.
    setResult(RESULT_OK);
    finish();
  }

  /** Events **/

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    showNavigationBackButton();
    changeTitleAppBarText("");

    ensureLoginHelper();
    requestOtpCode();
    loadProfile();
  }

  @Override
  public int getContentViewResource()
  {
    return R.layout.activity_purchase_forgot_pin;
  }

  @Override
  public void onPinUpdated(UpdatePinResponse updatePinModel)
  {
    if(updatePinModel.isSuccess())
    {
      PaymentForgotPinDoneFragment doneFragment = new PaymentForgotPinDoneFragment();
      doneFragment.setListener(this);
      changeFragment(doneFragment, R.id.frame_content);
    }
    else
    {
      ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"),Toast.LENGTH_SHORT);
    }
  }

  @Override
  public void onOtpRequested(RequestOtpResponse requestOtpModel)
  {
    otpResponse = requestOtpModel;
  }

  @Override
  public void onWrongVerificationCode()
  {
    ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("purchase_message_wrong_verification_code"),Toast.LENGTH_SHORT);
  }

  @Override
  public void onOtpValidated(ValidateOtpResponse validateOtpModel)
  {
    // A successful validation goes straight to the new-PIN screen; the response body is not read.
    hideActionBar();

    PaymentForgotPinNewFragment fragment = new PaymentForgotPinNewFragment();
    fragment.setListener(this);
    changeFragment(fragment, R.id.frame_content);
  }

  @Override
  public void onOtpError(String errorMessage)
  {
    // isNotEmpty treats null and empty alike, so both fall back to the translated retry text.
    if(StringUtils.isNotEmpty(errorMessage))
    {
      ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, errorMessage,Toast.LENGTH_SHORT);
    }
    else
    {
      ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"),Toast.LENGTH_SHORT);
    }

    // After any OTP error the verify screen returns and a fresh code is requested, so otpResponse
    // is replaced once that request answers.
    showVerifyPhoneFragment();
    sendOtpToPhone();
  }

  @Override
  public void onProfileLoaded(ProfileCiamResponse profileModel)
  {
    // Stays false when the identifiers hold no mobile entry, or none with an accepted prefix, and
    // that case closes the activity below.
    boolean phoneIsValid = false;
    // The loop stops at the first match. That mobile identifier with an accepted prefix
    // shows the verify screen and requests an OTP, and phoneNumber keeps it.
    for(IdentifierV2Response identifier : profileModel.getIdentifiers())
    {
      if(StringUtils.equals(identifier.getIdenType(), "mobile"))
      {
        // The check uses whatever prefix list is held when the profile arrives; content and
        // profile are requested together in onCreate, so this is the built-in list unless
        // onContentLoaded ran first.
        if(PhoneNumberOperatorDetector.isTelkomselNumber(validPhonePrefixes, identifier.getIdentifierId()))
        {
          phoneIsValid = true;
          phoneNumber = identifier.getIdentifierId();

          Bundle verifyBundle = new Bundle();
          verifyBundle.putString("extra_phone_number", phoneNumber);
          PaymentForgotPinVerifyPhoneNumberFragment verifyFragment = new PaymentForgotPinVerifyPhoneNumberFragment();
          verifyFragment.setListener(this);
          verifyFragment.setArguments(verifyBundle);
          changeFragment(verifyFragment, R.id.frame_content);

          sendOtpToPhone();
          break;
        }
      }
    }

    if(!phoneIsValid)
    {
      ToastHelper.INSTANCE.showToast(PurchaseForgotPinActivity.this, ToastType.ERROR, ContentHelper.getTranslation("purchase_message_phone_number_not_found"),Toast.LENGTH_SHORT);
      setResult(RESULT_CANCELED);
      finish();
    }
  }

  @Override
  public void onUpdatePinError(String message)
  {
    // The server message is shown as given and the user re-enters the PIN from the first PIN
    // screen; otpResponse is kept, so the next update reuses the same request id.
    ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, message,Toast.LENGTH_SHORT);

    PaymentForgotPinNewFragment fragment = new PaymentForgotPinNewFragment();
    fragment.setListener(this);
    changeFragment(fragment, R.id.frame_content);
  }

  @Override
  public void onContentLoaded(ContentResponse content)
  {
    // Null or empty content leaves the current prefix list in place.
    if(content == null || content.getData() == null || content.getData().isEmpty()) return;

    // Only the first entry is read, and its contents string replaces the whole list.
    ContentResponse.Content phonePrefixes = content.getData().get(0);
    if(phonePrefixes != null)
    {
      validPhonePrefixes = phonePrefixes.getContents();
    }
  }
}
