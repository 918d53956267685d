/*
 * Collects a recipient's shipping details for a merchandise redemption and hands the filled
 * request to a listener. The request arrives serialized in the fragment arguments through
 * newInstance and is read back in onViewCreated. Each typed field gets a watcher that runs the
 * same FieldValidator check used on submit, so errors show while typing. validateInputs repeats
 * those checks in order before the form values are copied into the request. The city field is not
 * typed: it opens a picker activity whose result fills the field and the request's ReceiverCity.
 * setListener has to be called by the host, or submit validates but sends nothing.
 */
package app.redeem

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout

import app.redeem2.RedeemView

import id.co.obrolia.R.id as ViewIds

import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.data.remote.response.redeem.CityRegionResponse
import id.co.obrolia.helper.custom_view.TranslationButton
import id.co.obrolia.helper.custom_view.TranslationEditText
import id.co.obrolia.helper.view.FieldValidator
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.page.shop.redeem_merchandise.activity.SearchCityRegionShippingActivity
import id.co.obrolia.page.shop.redeem_merchandise.model.RedeemMerchandiseRequest

class RedeemShippingInfoFragment : BaseFragment() {

    /**
     * Read from the arguments and then changed in place by city selection and by submit; stays
     * null if the argument was missing or null.
     */
    private var redeemRequest: RedeemMerchandiseRequest? = null
    /**
     * Holds the last region returned by the picker, including null when the result carried no
     * region.
     */
    private var cityRegion: CityRegionResponse? = null
    /**
     * Receives the finished request; while null, a valid submit does nothing.
     */
    private var listener: RedeemView? = null

    override fun getContentViewResource(): Int = R.layout.fragment_redeem_merchandise_shipping_info

    companion object {
        /**
         * The extra key here has to match the one read in initArgs, or the request comes back
         * null.
         */
        fun newInstance(merchandiseRequest: RedeemMerchandiseRequest?): RedeemShippingInfoFragment {
            val fragment = RedeemShippingInfoFragment()
            val arg = Bundle()
            arg.putSerializable("id.co.obrolia.extra_merchandise_redeem_request", merchandiseRequest)
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * initArgs must run before initView, because initView reads the city from the request that
     * initArgs loads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArgs()
        initView()
        addRecipientNameWatcher()
        addPhoneWatcher()
        addPostalCodeWatcher()
        addEmailWatcher()
        setupSubmitButton()
        setupCityRegionClick()
    }

    private fun initView() {
        // A null request or a null city gives setText(null), which leaves the field empty.
        requireView().findViewById<EditText>(ViewIds.field_redeem_merchandise_city_region)
            .setText(redeemRequest?.ReceiverCity)
    }

    private fun initArgs() {
        // Without arguments the request stays null, and later writes to it are skipped through the
        // safe calls.
        arguments?.let { bundle ->
            redeemRequest = bundle.getSerializable("id.co.obrolia.extra_merchandise_redeem_request") as RedeemMerchandiseRequest?
        }
    }

    private fun setupCityRegionClick() {
        requireView().findViewById<TranslationEditText>(ViewIds.field_redeem_merchandise_city_region)
            .setOnClickListener { view -> openCityRegionPicker(view) }
    }

    /**
     * The region name goes both to the request and to the field, so the submit read of the field
     * text yields the same name.
     */
    private fun onCityRegionSelected(region: CityRegionResponse?) {
        this.cityRegion = region
        val editText = requireView().findViewById<EditText>(ViewIds.field_redeem_merchandise_city_region)
        val regionName = region?.name
        redeemRequest?.ReceiverCity = regionName
        editText.setText(regionName)
    }

    private fun setupSubmitButton() {
        requireView().findViewById<TranslationButton>(ViewIds.button_redeem_merchandise_submit)
            .setOnClickListener { view -> onSubmitClick(view) }
    }

    /**
     * The watcher uses the same label, 1 to 50 length and flag as validateInputs, so a change to
     * one needs the same change in the other; the boolean result is ignored here and only the
     * error shown on the TextInputLayout matters.
     */
    private fun addRecipientNameWatcher() {
        val field = requireView().findViewById<TranslationEditText>(ViewIds.field_redeem_merchandise_recipient_name)
        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val label = ContentHelper.getTranslation("redeem_merchandise_recipient_name_label_normal")
                FieldValidator.validateAlphabetic(context, label, s.toString(), 1, 50, true, requireView().findViewById<TextInputLayout>(ViewIds.input_redeem_merchandise_recipient_name))
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun addPhoneWatcher() {
        val field = requireView().findViewById<TranslationEditText>(ViewIds.field_redeem_merchandise_phone_number)
        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Phone numbers must be 10 to 15 characters, the same bounds validateInputs uses
                // on submit.
                FieldValidator.validatePhoneNumberInput(
                    context,
                    ContentHelper.getTranslation("field_label_phone_number"),
                    s.toString(),
                    10,
                    15,
                    true,
                    requireView().findViewById<TextInputLayout>(ViewIds.input_redeem_merchandise_phone_number)
                )
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun addPostalCodeWatcher() {
        val field = requireView().findViewById<TranslationEditText>(ViewIds.field_redeem_merchandise_postal_code)
        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val label = ContentHelper.getTranslation("redeem_merchandise_postal_code_normal_label")
                // Postal codes are numeric with 1 to 8 characters, matching the submit check.
                FieldValidator.validateNumeric(context, label, s.toString(), 1, 8, true, requireView().findViewById<TextInputLayout>(ViewIds.input_redeem_merchandise_postal_code))
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun addEmailWatcher() {
        val field = requireView().findViewById<TranslationEditText>(ViewIds.field_redeem_merchandise_email)
        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Email is optional, so an empty field clears any earlier error instead of being
                // validated; any other length is checked as an email.
                if (s?.length!! > 0) {
                    FieldValidator.validateEmail(context, ContentHelper.getTranslation("field_label_email"), s.toString(), true, requireView().findViewById<TextInputLayout>(ViewIds.input_redeem_merchandise_email))
                } else {
                    requireView().findViewById<TextInputLayout>(ViewIds.input_redeem_merchandise_email).error = null
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Validation runs first and returns at the first failing field; only a fully valid form
     * reaches the listener.
     */
    private fun onSubmitClick(view: View) {
        if (!validateInputs()) return

        // If the request is null the field copy is skipped, but onRedeemRequested is still called
        // and receives null.
        listener?.let { redeemView ->
            redeemRequest?.let { request ->
                request.ReceiverName = requireView().findViewById<TranslationEditText>(ViewIds.field_redeem_merchandise_recipient_name).text.toString()
                request.Phone = requireView().findViewById<TranslationEditText>(ViewIds.field_redeem_merchandise_phone_number).text.toString()
                request.ReceiverPostalCode = requireView().findViewById<TranslationEditText>(ViewIds.field_redeem_merchandise_postal_code).text.toString()
                request.ReceiverAddress = requireView().findViewById<TranslationEditText>(ViewIds.field_redeem_merchandise_full_address).text.toString()
                request.ReceiverEmail = requireView().findViewById<TranslationEditText>(ViewIds.field_redeem_merchandise_email).text.toString()
                // The city is taken from the field text, which holds the name set by
                // onCityRegionSelected or the prefilled ReceiverCity.
                request.ReceiverCity = requireView().findViewById<TranslationEditText>(ViewIds.field_redeem_merchandise_city_region).text.toString()
            }
            redeemView.onRedeemRequested(redeemRequest)
        }
    }

    /**
     * Checks run in the order name, phone, postal code, address, email and stop at the first
     * failure, so later fields are not checked until the earlier ones pass.
     */
    private fun validateInputs(): Boolean {
        // Nama penerima
        val nameLabel = ContentHelper.getTranslation("redeem_merchandise_recipient_name_label_normal")
        if (!FieldValidator.validateAlphabetic(context, nameLabel, requireView().findViewById<TranslationEditText>(ViewIds.field_redeem_merchandise_recipient_name).text.toString(), 1, 50, true, requireView().findViewById<TextInputLayout>(ViewIds.input_redeem_merchandise_recipient_name))) return false

        // Nomor telepon
        if (!FieldValidator.validatePhoneNumberInput(context, ContentHelper.getTranslation("field_label_phone_number"), requireView().findViewById<TranslationEditText>(ViewIds.field_redeem_merchandise_phone_number).text.toString(), 10, 15, true, requireView().findViewById<TextInputLayout>(ViewIds.input_redeem_merchandise_phone_number))) return false

        // Kode pos
        val postalLabel = ContentHelper.getTranslation("redeem_merchandise_postal_code_normal_label")
        if (!FieldValidator.validateNumeric(context, postalLabel, requireView().findViewById<TranslationEditText>(ViewIds.field_redeem_merchandise_postal_code).text.toString(), 1, 8, true, requireView().findViewById<TextInputLayout>(ViewIds.input_redeem_merchandise_postal_code))) return false

        // Alamat lengkap
        val addressLabel = ContentHelper.getTranslation("redeem_merchandise_full_address_normal_label")
        // The full address only needs at least one character, and no watcher checks it while
        // typing.
        if (!FieldValidator.validateMinLength(context, addressLabel, requireView().findViewById<TranslationEditText>(ViewIds.field_redeem_merchandise_full_address).text.toString(), 1)) return false

        // Email (optional)
        val email = requireView().findViewById<TranslationEditText>(ViewIds.field_redeem_merchandise_email).text.toString()
        // An empty email passes; a non-empty one must pass validateEmail.
        if (email.isNotEmpty() && !FieldValidator.validateEmail(context, ContentHelper.getTranslation("field_label_email"), requireView().findViewById<TranslationEditText>(ViewIds.field_redeem_merchandise_email).text.toString(), true, requireView().findViewById<TextInputLayout>(ViewIds.input_redeem_merchandise_email))) return false

        return true
    }

    // 143 is the request code of the city/region picker, 601 its result code for a chosen region
    private fun openCityRegionPicker(view: View) {
        val intent = Intent(context, SearchCityRegionShippingActivity::class.java)
        // The result comes back through onActivityResult with this same request code.
        startActivityForResult(intent, 143)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request or result code is ignored, so leaving the picker without a choice
        // keeps the current city.
        if (requestCode == 143 && resultCode == 601) {
            // The extra key has to match the key under which the picker stores its
            // CityRegionResponse; a missing extra passes null and clears the city.
            onCityRegionSelected(data?.getParcelableExtra<CityRegionResponse>("id.co.obrolia.extra_region"))
        }
    }

    fun setListener(redeemView: RedeemView?) {
        this.listener = redeemView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
