/*
 * Shows the extra bonus offers for one payment method and lets the user enter a phone number,
 * which is checked against the provider before it is submitted. The host sets itemId or bid,
 * position, payment and the listeners, then calls setExtraBonusVisible(true). That call prefills
 * or clears the number and asks the presenter for purchase-bonus data. After that, the
 * ExtraBonusView callbacks run the flow: showInvalidMsisdn requests an OTP, showOtp passes the
 * result to the host, hideLoading requests the bonus list, and showExtraBonuses renders it. Bonus
 * lists can also arrive as EventBus events, and the presenter and bus registrations follow window
 * attach and detach.
 */
package id.co.obrolia.presentation.utils.view.extra_bonus

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.TopupPaymentExtraBonusBinding
import app.common.toast.PhoneNumberValidator
import raldatix.ExtraBonusAdapter
import raldatix.ExtraBonusListHolder
import raldatix.ExtraBonusPresenterImpl
import raldatix.ExtraBonusView
import id.co.obrolia.AppApplication
import id.co.obrolia.constants.PaymentMethod
import id.co.obrolia.constants.PrefixProviderKey
import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData
import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.helper.view.FieldValidator
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import javax.inject.Inject

class PelbeVexItemView : FrameLayout, ExtraBonusView {
    /**
     * Both constructors call initView, so the binding exists as soon as construction ends.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
    initView()
    }

    constructor(
      context: Context,
      attrs: AttributeSet?,
      defStyle: Int
    ) : super(context, attrs, defStyle) {
    initView()
    }

    /**
     * This is injected only outside edit mode, in initView, before any listener can reach it.
     */
    @Inject lateinit var presenter: ExtraBonusPresenterImpl

    /**
     * Assigned in setupAdapter; showExtraBonuses uses it, so it must run after setupAdapter.
     */
    private lateinit var adapter: ExtraBonusAdapter
    /**
     * Stays nullable so that each UI method, wrapped in binding?.run, does nothing while it is
     * null.
     */
    private var binding: TopupPaymentExtraBonusBinding? = null

    /**
     * When both are set, itemId wins over bid, in showOtp and in the other-bonus click alike.
     */
    var itemId: String? = null
    var bid: String? = null
    var position: Int? = null
    var payment: PaymentData? = null
    /**
     * Holds the current number; the text watcher, the prefill paths and showPaymentName update it,
     * and it is what gets sent for eligibility and OTP checks.
     */
    var phoneNumber: String? = null
    /**
     * Prefilled into the field only when it matches providerRegex; otherwise it is ignored.
     */
    var overridePhoneNumber: String? = null
    var onViewExtraBonusClickListener: ((Int, PaymentMethod) -> Unit)? = null
    var onSeeOtherBonusClickListener: ((String, String) -> Unit)? = null
    /**
     * Receives the item id, the channel name, the phone number and the check id, in that order.
     */
    var onOTPFetchSuccessListener:
        ((String, String, String, String) -> Unit)? =
                null

    /**
     * Set from payment.type in refreshExtraBonus; while it is null, the text watcher reports no
     * validation errors.
     */
    private var providerKey: PrefixProviderKey? = null
    /**
     * Stays empty until showProviderName arrives; while it is empty, the watcher checks the
     * provider with matchesProvider instead of a regex.
     */
    private var providerRegex = ""

    /**
     * Stores the regex first, then prefills the override number only if it matches that regex.
     */
    override fun showProviderName(providerRegex: String) {
        this.providerRegex = providerRegex
        binding?.run {
            val msisdn = overridePhoneNumber
            if (!msisdn.isNullOrEmpty() &&
              PhoneNumberValidator.matchesRegex(msisdn, this@PelbeVexItemView.providerRegex)) {
                phoneNumber = msisdn
                editPhoneNumber.setText(msisdn)
            }
        }
    }

      override fun showPurchaseEligibility(isPurchaseEligible: Boolean) {
        binding?.run {
            // An eligible result locks the field, and an ineligible result unlocks it for editing.
            editPhoneNumber.isEnabled = isPurchaseEligible.not()
        }

      }

    override fun showOtp(checkId: String) {
        // itemId or bid, payment.paymentChannelName and phoneNumber must all be set, or the !!
        // operators throw.
        onOTPFetchSuccessListener?.invoke(
          (itemId ?: bid)!!,
          payment?.paymentChannelName!!,
          phoneNumber!!,
          checkId
        )
    }

    override fun hideLoading() {
    binding?.run {
        // Sends the text currently in the field, not the phoneNumber field; the text watcher
        // normally keeps the two equal.
        presenter.fetchExtraBonus(
          itemId,
          bid,
          payment?.paymentChannelName!!,
          editPhoneNumber.text.toString()
            )
        }
    }

    override fun showMsisdnValidity(validMsisdn: Boolean) {
    binding?.run {
        // Clears any retry message first; a valid number shows the spinner and hides the list
        // while the bonuses load.
        tvErrorTry.hide()
        if (validMsisdn) {
            loadingPelbeVex.fadeIn()
            listPelbeVex.hide()
        } else {
            loadingPelbeVex.hide()
            }
        }
    }

    fun loadProviderName(){
      // Needs payment.type to be set; the provider name is fetched only when that type maps to a
      // provider key.
      val msisdn = payment?.type!!
      val key: PrefixProviderKey? = PrefixProviderKey.providerKeyFor(msisdn)
      if (key != null) {
        presenter.fetchProviderName(key)
      }
    }

    override fun showPaymentName(paymentName: String) {
        binding?.run {
          phoneNumber = paymentName
          // setText fires the text watcher, which sets phoneNumber again and re-runs validation on
          // the new text.
          editPhoneNumber.setText(phoneNumber)
        }
    }

    override fun showError() {
    binding?.run {
        tvErrorTry.fadeIn()
        listPelbeVex.hide()
        }
    }

    fun initView() {
        if (!isInEditMode) {
            // Injection happens before inflation; in the layout editor, injection, listeners and
            // the adapter are all skipped, so only the inflated layout renders.
            AppApplication.getAppComponent().inject(this)
        }
        val inflater = LayoutInflater.from(context)
        binding = TopupPaymentExtraBonusBinding.inflate(inflater, this, true)

        if (!isInEditMode) {
        setupListeners()
        setupAdapter()
        }
        }

    fun attachPresenter(){
      presenter.attachView(this)
    }

    fun setupAdapter() {
        binding?.run {
            val bonusAdapter = ExtraBonusAdapter(context)
            val linearLayoutManager =
                    RecyclerViewHelper.createHorizontalLinearLayoutManager(
                            listPelbeVex.context, false)
            listPelbeVex.layoutManager = linearLayoutManager
            listPelbeVex.adapter = bonusAdapter
            adapter = bonusAdapter
        }
    }

    /**
     * Only logs the missing values and does not stop the caller; a missing position is logged as
     * an error, the rest as debug.
     */
    fun checkRequiredFields() {
        if (position == null) {
            Timber.e("PelbeVexItemView: position must be initiated")
        }
        if (itemId == null && bid == null) {
            Timber.d("PelbeVexItemView: itemId or bid must be initiated")
        }
        if (payment == null) {
            Timber.d("PelbeVexItemView: payment must be initiated")
        }
    }

    fun setupListeners() {
        binding?.run {
            viewPelbeVexHeader.setOnClickListener {
                if (onViewExtraBonusClickListener == null) {
                    Timber.d("PelbeVexItemView: onPelbeVexClickListener must be initiated")
                } else {
                    // position and payment.type must be set here, or the !! operators throw.
                    onViewExtraBonusClickListener!!.invoke(position!!, payment?.type!!)
                }
            }

            tvBonusNotEligible.setOnClickListener {
                if (onSeeOtherBonusClickListener == null) {
                    Timber.d("PelbeVexItemView: onSeeOtherBonusClickListener must be initiated")
                } else {
                    onSeeOtherBonusClickListener!!.invoke(
                            (itemId ?: bid)!!,
                            payment!!.paymentChannelName.ifEmpty { payment!!.name }
                    )
                }
            }

            btnSubmitPhoneNumber.setOnClickListener {
                // Submits only when the helper accepts the number with length bounds 10 to 15, the
                // same bounds the watcher uses.
                if (FieldValidator.validatePhoneNumber(
                    btnSubmitPhoneNumber.context,
                    ContentHelper.getTranslation("label_phone_number"),
                    editPhoneNumber.text.toString(),
                    10,
                    15)) {
                    submitPhoneNumber()
                }
            }

            editPhoneNumber.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                    // Shows the first validation error for the typed number, or the submit button when there is none
                    override fun afterTextChanged(s: Editable?) {
                        phoneNumber = s.toString()
                        // Checks run in order and the first failure wins: format, then the
                        // provider regex or prefix, then length. For example, a 9-character input
                        // that passes the first three checks gets the "at least between" message
                        // filled with 10 and 15. If the input is empty or providerKey is null,
                        // errorText is null.
                        val errorText = phoneNumber?.let { input ->
                            if (input.isNotEmpty() && providerKey != null) {
                                when {
                                    !PhoneNumberValidator.isValidFormat(input) ->
                                      String.format(ContentHelper.getTranslation(
                                        "validation_message_invalid_format"),
                                        ContentHelper.getTranslation("purchase_label_phone_number"))
                                    providerRegex.isNotEmpty() && !PhoneNumberValidator.matchesRegex(input, providerRegex) ->
                                      PhoneNumberValidator.getErrorMessage(providerKey!!)
                                    providerRegex.isEmpty() && !PhoneNumberValidator.matchesProvider(input, providerKey!!) ->
                                      PhoneNumberValidator.getErrorMessage(providerKey!!)
                                    !PhoneNumberValidator.isValidLength(input, 10, 15) ->
                                      String.format(ContentHelper.getTranslation(
                                        "validation_message_at_least_between"),
                                        ContentHelper.getTranslation("purchase_label_phone_number"),
                                        10, 15)
                                    else -> null
                                }
                            } else null
                        }

                        // An error hides the submit button; with no error, the button shows only
                        // for non-empty text.
                        if (!errorText.isNullOrEmpty()) {
                            tvMessage.visibility = View.VISIBLE
                            tvMessage.text = errorText
                            btnSubmitPhoneNumber.visibility = View.GONE
                        } else {
                            tvMessage.visibility = View.GONE
                            tvMessage.text = ""
                            btnSubmitPhoneNumber.visibility = if (s.toString().length > 0) View.VISIBLE else View.GONE
                        }
                    }
                })

            // Retry re-submits the current number for an eligibility check.
            tvErrorTry.setOnClickListener { submitPhoneNumber() }
        }
    }

    /**
     * Requests an OTP for the current number; the result comes back through showOtp.
     */
    override fun showInvalidMsisdn() {
        presenter.fetchOtp(phoneNumber)
    }

    override fun onAttachedToWindow() {
      // The presenter and the bus subscription are attached before super runs;
      // onDetachedFromWindow removes them in the reverse order.
      attachPresenter()
      EventBus.getDefault().register(this)
      super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow(){
      EventBus.getDefault().unregister(this)
      presenter.detachView()
      super.onDetachedFromWindow()
    }

    fun refreshExtraBonus(){
      checkRequiredFields()
      // Recomputes providerKey from payment.type on each call, so a payment change is picked up
      // here.
      val msisdn = payment?.type!!
      providerKey = PrefixProviderKey.providerKeyFor(msisdn)
      fetchPurchaseBonusMsisdn(providerKey)
    }

    fun setExtraBonusVisible(visible: Boolean) {
        binding?.run {
          if (visible) {
            // Each time the view is shown, the field is reset: it gets the override number if that
            // matches providerRegex as it stands now, otherwise it is cleared. Clearing also
            // empties phoneNumber.
            val msisdn = overridePhoneNumber
            if (!msisdn.isNullOrEmpty()) {
              if (PhoneNumberValidator.matchesRegex(msisdn, providerRegex)) {
                phoneNumber = msisdn
                editPhoneNumber.setText(msisdn)
              }else{
                phoneNumber = null
                editPhoneNumber.setText("")
              }
            }else{
              phoneNumber = null
              editPhoneNumber.setText("")
            }
            refreshExtraBonus()
          }
          // Hiding only hides the content; the number and the list are kept.
          if (visible) viewPelbeVexContent.fadeIn() else viewPelbeVexContent.hide()
        }
    }

    fun submitPhoneNumber() {
      // Both arguments may be null here; the presenter receives them as they are.
      presenter.checkEligibility(phoneNumber, providerKey)
    }

      fun fetchPurchaseBonusMsisdn(providerKey: PrefixProviderKey?){
      presenter.fetchPurchaseBonusMsisdn(providerKey)
    }

    /**
     * Renders an ExtraBonusListHolder posted on the bus in the same way as a direct
     * showExtraBonuses call; with the default thread mode, it runs on the thread that posted the
     * event.
     */
    @Subscribe
    fun onExtraBonusListReceived(event: ExtraBonusListHolder) {
      showExtraBonuses(event.items)
    }

    override fun showExtraBonuses(extraBonusList: List<ExtraBonusData>) {
        binding?.run {
            // Replaces the adapter's items, shows the list and clears the retry message before
            // choosing a label.
            adapter.setItems(extraBonusList)

            listPelbeVex.fadeIn()
            tvErrorTry.hide()

            val phoneText = editPhoneNumber.text
            // An empty field shows neither label, an empty list shows the not-eligible label, and
            // any other result shows the eligible label.
            when {
                phoneText.isNullOrEmpty() -> {
                    tvNotEligibleNumber.hide()
                    tvEligibleNumber.hide()
                }
                extraBonusList.isEmpty() -> {
                    tvNotEligibleNumber.fadeIn()
                    tvEligibleNumber.hide()
                }
                else -> {
                    tvNotEligibleNumber.hide()
                    tvEligibleNumber.fadeIn()
                }
            }
        }
    }
}
