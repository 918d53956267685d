/*
 * Shows a confirmation dialog whose title, button labels, button visibility and optional agreement
 * checkbox come from arguments written by the Factory methods, while the callbacks are set
 * directly on the instance. On view creation it injects and attaches a presenter, reads the
 * arguments into fields, builds the views, then asks the presenter to fetch the message by its
 * label key. The presenter answers through the ConfirmationView methods, which toggle a loader,
 * fill the message and re-enable the No button. The Yes button's enabled state is derived from two
 * fields, loading and agreed, which setLoading and the checkbox callback both write.
 */
package app.confirmation

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.binding.DialogConfirmationBinding
import com.peldavik.forum.R
import id.co.obrolia.AppApplication
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.TextSpanHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import javax.inject.Inject

/**
 * Callbacks are held only in fields, never in the arguments Bundle, so they exist only if set by
 * the factory that built this instance.
 */
class ConfirmationDialogFragment : DialogFragment(), ConfirmationView {

    private var binding: DialogConfirmationBinding? = null
    private var title: String? = null
    private var message: String? = null
    private var messageLabelKey: String? = null
    private var yesLabel: String? = null
    private var noLabel: String? = null
    /**
     * Starts true so that, when no agreement checkbox is shown, onYesClicked always lets the Yes
     * callback run.
     */
    private var agreementRequired: Boolean = false
    private var agreed: Boolean = true
    /**
     * These defaults match the defaults used in initArgs, so factories that omit the keys still
     * show both buttons.
     */
    private var yesRequired: Boolean = true
    private var noRequired: Boolean = true
    /**
     * Starts true, but btnYes is only recomputed in setLoading and onAgreementChanged, so before
     * either runs the button keeps its layout state.
     */
    private var loading: Boolean = true
    private var yesListener: ((dialog: ConfirmationDialogFragment) -> Unit)? =
        null
    private var noListener: ((dialog: ConfirmationDialogFragment) -> Unit)? =
        null
    private var termsListener: (() -> Unit)? = null
    private var privacyListener: (() -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null

    @Inject
    lateinit var presenter: ConfirmationPresenterImpl

    /**
     * Each factory writes a subset of the keys initArgs reads. Any key left out falls back to the
     * initArgs defaults: null strings, both buttons shown and no agreement.
     */
    companion object Factory {
        /**
         * Writes no button flags and leaves isCancelable untouched, so both buttons show and the
         * dialog's default cancel behaviour applies.
         */
        fun newInstance(
            title: String?,
            messageLabelKey: String?,
            yesLabel: String?,
            noLabel: String?,
            yesListener: ((dialog: ConfirmationDialogFragment) -> Unit)?,
            noListener: ((dialog: ConfirmationDialogFragment) -> Unit)?
        ): ConfirmationDialogFragment {

            val fragment = ConfirmationDialogFragment()
            fragment.noListener = noListener
            fragment.yesListener = yesListener

            val args = Bundle()
            args.putString(
                "id.co.obrolia.ConfirmationDialogFragment.extra_title",
                title
            )
            args.putString(
                "id.co.obrolia.ConfirmationDialogFragment.extra_message_label_Key",
                messageLabelKey
            )
            args.putString(
                "id.co.obrolia.ConfirmationDialogFragment.extra_yes_label",
                yesLabel
            )
            args.putString(
                "id.co.obrolia.ConfirmationDialogFragment.extra_no_label",
                noLabel
            )
            fragment.arguments = args

            return fragment
        }

        /**
         * Unlike the arguments, isCancelable is set directly on the fragment.
         */
        fun newInstanceWithRequired(
            title: String? = null,
            messageLabelKey: String? = null,
            yesLabel: String? = null,
            noLabel: String? = null,
            yesRequired: Boolean = true,
            noRequired: Boolean = true,
            cancelable: Boolean = true,
            yesListener: ((dialog: ConfirmationDialogFragment) -> Unit)? = null,
            noListener: ((dialog: ConfirmationDialogFragment) -> Unit)? = null
        ): ConfirmationDialogFragment {

            val fragment = ConfirmationDialogFragment()
            fragment.noListener = noListener
            fragment.yesListener = yesListener
            fragment.isCancelable = cancelable

            val args = Bundle()
            args.putString(
                "id.co.obrolia.ConfirmationDialogFragment.extra_title",
                title
            )
            args.putString(
                "id.co.obrolia.ConfirmationDialogFragment.extra_message_label_Key",
                messageLabelKey
            )
            args.putString(
                "id.co.obrolia.ConfirmationDialogFragment.extra_yes_label",
                yesLabel
            )
            args.putString(
                "id.co.obrolia.ConfirmationDialogFragment.extra_no_label",
                noLabel
            )
            args.putBoolean(
                "id.co.obrolia.ConfirmationDialogFragment.extra_yes_required",
                yesRequired
            )
            args.putBoolean(
                "id.co.obrolia.ConfirmationDialogFragment.extra_no_required",
                noRequired
            )

            fragment.arguments = args

            return fragment
        }

        /**
         * Only this factory sets the terms, privacy and dismiss callbacks and the agreement flag.
         * Since onKeyBack consumes the back key, dismissListener is the only code that reacts to a
         * back press.
         */
        fun newInstanceFull(
            title: String? = null,
            messageLabelKey: String? = null,
            yesLabel: String? = null,
            noLabel: String? = null,
            yesRequired: Boolean = true,
            noRequired: Boolean = true,
            cancelable: Boolean = true,
            agreementRequired: Boolean = false,
            yesListener: ((dialog: ConfirmationDialogFragment) -> Unit)? = null,
            noListener: ((dialog: ConfirmationDialogFragment) -> Unit)? = null,
            termsListener: (() -> Unit)? = null,
            privacyListener: (() -> Unit)? = null,
            dismissListener: (() -> Unit)? = null
        ): ConfirmationDialogFragment {

            val fragment = ConfirmationDialogFragment()
            fragment.noListener = noListener
            fragment.yesListener = yesListener
            fragment.termsListener = termsListener
            fragment.privacyListener = privacyListener
            fragment.dismissListener = dismissListener
            fragment.isCancelable = cancelable

            val args = Bundle()
            args.putString(
                "id.co.obrolia.ConfirmationDialogFragment.extra_title",
                title
            )
            args.putString(
                "id.co.obrolia.ConfirmationDialogFragment.extra_message_label_Key",
                messageLabelKey
            )
            args.putString(
                "id.co.obrolia.ConfirmationDialogFragment.extra_yes_label",
                yesLabel
            )
            args.putString(
                "id.co.obrolia.ConfirmationDialogFragment.extra_no_label",
                noLabel
            )
            args.putBoolean(
                "id.co.obrolia.ConfirmationDialogFragment.extra_yes_required",
                yesRequired
            )
            args.putBoolean(
                "id.co.obrolia.ConfirmationDialogFragment.extra_no_required",
                noRequired
            )
            args.putBoolean(
                "id.co.obrolia.ConfirmationDialogFragment.extra_agreement_required",
                agreementRequired
            )

            fragment.arguments = args

            return fragment
        }

        /**
         * Stores a literal message and no label key, so fetchLabel receives null, the presenter
         * calls showDefaultMessage, and that method displays this message.
         */
        fun newInstanceWithMessage(
            title: String,
            message: String,
            yesListener: ((dialog: ConfirmationDialogFragment) -> Unit)?,
            noListener: ((dialog: ConfirmationDialogFragment) -> Unit)?
        ): ConfirmationDialogFragment {
            val fragment = ConfirmationDialogFragment()
            fragment.yesListener = yesListener
            fragment.noListener = noListener

            val args = Bundle()
            args.putString("id.co.obrolia.ConfirmationDialogFragment.extra_title", title)
            args.putString(
                "id.co.obrolia.ConfirmationDialogFragment.extra_message",
                message
            )
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * The Yes button is re-evaluated on every toggle, for example unchecking while not loading
     * disables it.
     */
    private fun onAgreementChanged(buttonView: CompoundButton, isChecked: Boolean) {
        this.agreed = isChecked
        updateYesEnabled()
    }

    private fun onYesClicked(view: View) {
        // When an agreement is required and unchecked, taps do nothing even if the button is
        // enabled. The callback receives the fragment, and nothing here dismisses the dialog.
        if (this.agreed) {
            this.yesListener?.invoke(this)
        }
    }

    /**
     * The presenter calls this with the fetched text on a Success result. Besides showing the
     * text, it re-enables No, which setLoading(true) disabled.
     */
    override fun showErrorMessage(value: String) {
        binding?.apply {
            tvMessage.apply {
                this.fadeIn()

                text = value
            }

            btnNo.isEnabled = true
        }
    }

    /**
     * Nothing happens before onCreateView, not even the loading flag update. True shows the
     * loader, hides the message and disables both buttons. False only hides the loader; the
     * message comes back through one of the show methods.
     */
    override fun setLoading(loading: Boolean) {
        binding?.let {
            this.loading = loading
            updateYesEnabled()

            if (loading) {
                it.loaderMessage.fadeIn()
                it.tvMessage.hide()
                updateYesEnabled()
                it.btnNo.isEnabled = false
            } else {
                it.loaderMessage.hide()
            }
        }
    }

    fun updateYesEnabled() {
        binding?.apply {
            // Example: loading=false and agreed=false gives a disabled button. Only loading=false
            // and agreed=true enables it.
            btnYes.isEnabled = (!this@ConfirmationDialogFragment.loading &&
                    this@ConfirmationDialogFragment.agreed)
        }
    }

    fun initArgs() {
        // Without arguments every field keeps its initial value. With arguments, absent booleans
        // default to true, true and false.
        arguments?.let {
            this.title =
                it.getString("id.co.obrolia.ConfirmationDialogFragment.extra_title")
            this.message =
                it.getString("id.co.obrolia.ConfirmationDialogFragment.extra_message")
            this.messageLabelKey =
                it.getString("id.co.obrolia.ConfirmationDialogFragment.extra_message_label_Key")
            this.yesLabel =
                it.getString("id.co.obrolia.ConfirmationDialogFragment.extra_yes_label")
            this.noLabel =
                it.getString("id.co.obrolia.ConfirmationDialogFragment.extra_no_label")
            this.yesRequired = it.getBoolean(
                "id.co.obrolia.ConfirmationDialogFragment.extra_yes_required",
                true
            )
            this.noRequired = it.getBoolean(
                "id.co.obrolia.ConfirmationDialogFragment.extra_no_required",
                true
            )
            this.agreementRequired = it.getBoolean(
                "id.co.obrolia.ConfirmationDialogFragment.extra_agreement_required",
                false
            )
        }
    }

    fun initView() {
        setupTitle()
        setupAgreement()
        setupYesButton()
        setupNoButton()

        // Routes every key through onKeyBack, so back is reported to dismissListener instead of
        // cancelling the dialog.
        dialog?.setOnKeyListener { dialogInterface, keyCode, event ->
            onKeyBack(dialogInterface, keyCode, event)
        }
    }

    fun setupAgreement() {
        binding?.let {
            // Without an agreement both views are hidden and agreed stays true, so Yes is not
            // blocked.
            if (!this.agreementRequired) {
                it.checkboxAgreement.hide()
                it.labelAgreement.hide()
            } else {
                val text = ContentHelper.getTranslation(
                    "confirmation_dialog_label_agreement"
                )

                val subtext =
                    ContentHelper.getTranslation(
                        "confirmation_dialog_label_terms_agreement"
                    )
                // Marks subtext inside the translated agreement sentence as a link that calls
                // termsListener.
                var termsSpanned = TextSpanHelper.applyClickableSpan(
                    text,
                    subtext,
                    object : ClickableSpan() {
                        // Runs on each draw, so the link colour and underline apply whenever the
                        // label repaints.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            val color = ContextCompat.getColor(
                                this@ConfirmationDialogFragment.requireContext(),
                                R.color.blue_41c2ff
                            )
                            ds.color = color
                            ds.isUnderlineText = true
                        }

                        override fun onClick(widget: View) {
                            this@ConfirmationDialogFragment.termsListener?.invoke()
                        }
                    }
                )

                val privacySubtext =
                    ContentHelper.getTranslation("confirmation_dialog_label_privacy_policy")
                // Takes the already spanned result, so the privacy link is added alongside the
                // terms link instead of replacing it.
                termsSpanned = TextSpanHelper.applyClickableSpan(
                    termsSpanned,
                    privacySubtext,
                    object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            val color = ContextCompat.getColor(
                                this@ConfirmationDialogFragment.requireContext(),
                                R.color.blue_41c2ff
                            )
                            ds.color = color
                            ds.isUnderlineText = true
                        }

                        override fun onClick(widget: View) {
                            this@ConfirmationDialogFragment.privacyListener?.invoke()
                        }
                    }
                )

                it.labelAgreement.apply {
                    this.fadeIn()
                    setText(termsSpanned)
                    // LinkMovementMethod lets taps reach ClickableSpan.onClick, and the
                    // transparent highlight hides the tap highlight on the link.
                    movementMethod = LinkMovementMethod.getInstance()
                    highlightColor =
                        android.graphics.Color.TRANSPARENT
                }

                it.checkboxAgreement.apply {
                    this.fadeIn()
                    // Seeds agreed from the checkbox's current state before listening, so an
                    // unchecked box blocks Yes until it is ticked.
                    this@ConfirmationDialogFragment.agreed = this.isChecked
                    setOnCheckedChangeListener { buttonView, isChecked ->
                        onAgreementChanged(buttonView, isChecked)
                    }
                }
            }
        }
    }

    fun setupNoButton() {
        binding?.apply {
            btnNo.apply {
                // The click listener is attached even when the button is hidden.
                if (!noRequired) {
                    this.hide()
                } else {
                    this.fadeIn()
                }

                // A null label keeps the layout's text.
                noLabel?.let {
                    text = it
                }

                setOnClickListener {
                    onNoClicked(it)
                }
            }
        }
    }

    /**
     * The presenter's fallback for non-Success results, messages and errors. It shows the
     * translation of messageLabelKey itself and re-enables No.
     */
    override fun showLabelMessage() {
        binding?.apply {
            tvMessage.apply {
                this.fadeIn()
                val text =
                    ContentHelper.getTranslation(messageLabelKey)

                setText(text)
            }

            btnNo.isEnabled = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding stays null until this point, which is why every view method goes through
        // binding?.
        this.binding =
            DialogConfirmationBinding.inflate(LayoutInflater.from(context))

        return binding?.root
    }

    override fun onDestroyView() {
        // Called before the view is torn down, so the presenter cancels its label fetch and
        // detaches.
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after super.onStart, and makes the window full width with content
        // height.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come first because presenter is lateinit, and reading it before injection throws
        // UninitializedPropertyAccessException.
        AppApplication.getAppComponent().inject(this)
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before initView because every setup method reads these fields. The
        // presenter is attached before fetchLabel so its callbacks reach this view.
        initArgs()
        initPresenter()
        initView()
        fetchLabel(messageLabelKey)
    }

    fun setupTitle() {
        binding?.apply {
            // A null title falls back to the translated default title.
            tvTitle.text = title ?: ContentHelper.getTranslation("dialog_default_title")

        }
    }

    fun setupYesButton() {
        binding?.apply {
            btnYes.apply {
                if (!yesRequired) {
                    this.hide()
                } else {
                    this.fadeIn()
                }

                yesLabel?.let {
                    text = it
                }

                setOnClickListener {
                    onYesClicked(it)
                }
            }
        }
    }

    override fun showDefaultMessage() {
        binding?.apply {
            // The empty-key path reaches here with no loading callback, so the loader is hidden
            // and No enabled here as well.
            loaderMessage.hide()
            btnNo.isEnabled = true

            tvMessage.apply {
                // A null message falls back to the translated default message.
                text = message
                    ?: ContentHelper.getTranslation("dialog_default_message")

                this.fadeIn()
            }
        }
    }

    private fun onNoClicked(view: View) {
        this.noListener?.invoke(this)
    }

    // The back key is consumed and reported to the dismiss listener
    private fun onKeyBack(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Both the down and up events of back return true, but only ACTION_UP fires
        // dismissListener, so one press calls it once. Other keys return false and keep their
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                dismissListener?.invoke()
            }

            return true
        }

        return false
    }

    /**
     * A null or empty key makes the presenter skip the fetch and show the default message.
     */
    fun fetchLabel(key: String?) {
        presenter.fetchLabel(key)
    }

    fun initPresenter() {
        presenter.attachView(this)
    }

}
