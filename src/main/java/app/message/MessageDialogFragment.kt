/*
 * Shows a bottom-sheet message with a title, an optional description, an optional indicator image
 * and two buttons. newInstance packs these values into the argument bundle under the key
 * constants. When the view is created, the inherited populate reads them back through initArgs and
 * pushes each value into the bound views. Click listeners are attached during populate but read
 * the stored actions only when clicked, so the actions may be set before or after the view exists.
 */
package app.message

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.binding.ConfirmationDialogBinding
import app.fragment.BindingBottomSheet
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.helper.view.hide

class MessageDialogFragment : BindingBottomSheet<ConfirmationDialogBinding>(), MessageView {

    override var title: String? = null
    override var description: String? = null
    override var primaryButtonLabel: String? = null
    override var secondaryButtonLabel: String? = null

    /**
     * Read by updateImage through hasImage to show or hide the indicator image.
     */
    private var withImage: Boolean = true
    private var primaryAction: (() -> Unit)? = null
    private var secondaryAction: (() -> Unit)? = null

    companion object {
        val canonicalName = MessageDialogFragment::class.java.canonicalName
        val titleKey = "${MessageDialogFragment::class.java.canonicalName}_TITLE"
        val descriptionKey = "${MessageDialogFragment::class.java.canonicalName}_DESCRIPTION"
        val primaryButtonLabelKey = "${MessageDialogFragment::class.java.canonicalName}_LABEL_PRIMARY_BUTTON"
        val secondaryButtonLabelKey = "${MessageDialogFragment::class.java.canonicalName}_LABEL_SECONDARY_BUTTON"
        val withImageKey = "${MessageDialogFragment::class.java.canonicalName}_WITH_IMAGE"

        /**
         * No arguments are set, so initArgs changes nothing: every text stays null, withImage
         * keeps its initial true, and populate leaves the layout's own texts in place.
         */
        fun createInstance(): MessageDialogFragment {
            return MessageDialogFragment()
        }

        fun newInstance(
            title: String,
            description: String? = null,
            primaryButtonLabel: String? = null,
            secondaryButtonLabel: String? = null,
            withImage: Boolean = false,
        ): MessageDialogFragment {
            val fragment = MessageDialogFragment()
            val args = Bundle()
            args.putString(titleKey, title)
            args.putString(descriptionKey, description)
            args.putString(primaryButtonLabelKey, primaryButtonLabel)
            args.putString(secondaryButtonLabelKey, secondaryButtonLabel)
            // The default here is false, unlike the field's initial true, so newInstance hides the
            // image unless asked.
            args.putBoolean(withImageKey, withImage)
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateBinding(): ConfirmationDialogBinding {
        return ConfirmationDialogBinding.inflate(layoutInflater)
    }

    fun hasImage(): Boolean {
        return this.withImage
    }

    /**
     * Does nothing when arguments are null; a missing key gives null from getString and false from
     * getBoolean.
     */
    override fun initArgs() {
        arguments?.let {
            title = it.getString(titleKey)
            primaryButtonLabel = it.getString(primaryButtonLabelKey)
            secondaryButtonLabel = it.getString(secondaryButtonLabelKey)
            withImage = it.getBoolean(withImageKey)
            description = it.getString(descriptionKey)
        }
    }

    /**
     * Each show method skips its work while binding is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populate()
    }

    override fun showTitle(text: String?) {
        // Null or empty text leaves the layout's existing title unchanged.
        if (!text.isNullOrEmpty())
            binding?.let {
                it.textTitle.text = text
            }
    }

    override fun showDescription(text: String?) {
        // Non-empty text fades the description in and sets it; null or empty text fades it out, so
        // omitting the description hides that view.
        if (!text.isNullOrEmpty())
            binding?.let {
                val descriptionView: TextView = it.textDescription
                descriptionView.fadeIn()
                descriptionView.text = text
            } else binding?.textDescription?.fadeOut()
    }

    override fun updateImage() {
        binding?.let {
            if (hasImage()) {
                it.imageIndicator.fadeIn()
            } else it.imageIndicator.hide()
        }
    }

    override fun showPrimaryButton(text: String?) {
        if (!text.isNullOrEmpty())
            binding?.let {
                it.buttonPrimary.text = text
            }
        // The listener is attached even when the label is empty; a click does nothing while no
        // primary action is set.
        binding?.let {
            it.buttonPrimary.setOnClickListener { view ->
                onPrimaryButtonClick(view)
            }
        }
    }

    private fun onPrimaryButtonClick(view: View) {
        primaryAction?.invoke()
    }

    private fun onSecondaryButtonClick(view: View) {
        secondaryAction?.invoke()
    }

    override fun showSecondaryButton(text: String?) {
        if (!text.isNullOrEmpty())
            binding?.let {
                it.buttonSecondary.text = text
            }

        // As with the primary button, the listener is bound whatever the label.
        binding?.let {
            it.buttonSecondary.setOnClickListener { view ->
                onSecondaryButtonClick(view)
            }
        }
    }

    /**
     * Only stores the action; the click listener reads this field at click time, so a later call
     * replaces the earlier action.
     */
    override fun setPrimaryAction(action: (() -> Unit)?) {
        primaryAction = action
    }

    override fun setSecondaryAction(action: (() -> Unit)?) {
        secondaryAction = action
    }


}
