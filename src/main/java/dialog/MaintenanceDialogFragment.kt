/*
 * Shows a maintenance dialog that cannot be cancelled, fills the screen width, and has an optional
 * title, a message and one confirm button. The factories put the message, the title and the
 * default-message flag into the arguments bundle under fixed keys, and store the confirm callback
 * on the instance. onViewCreated reads the bundle back through initArgs and fills the layout that
 * onCreateView inflated. Pressing the button runs the callback, if there is one, and then
 * dismisses the dialog.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import id.co.obrolia.R
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.custom_view.TranslationTextView

class MaintenanceDialogFragment: DialogFragment() {

    companion object Factory {
        /**
         * This factory puts no default-message flag in the bundle, so getBoolean later yields
         * false. A null or empty message then leaves the layout's own message text unchanged.
         */
        fun newInstance(
                message: String? = null,
                title: String? = null,
                onConfirm: (() -> Unit)? = null
        ): MaintenanceDialogFragment {

            val fragment = MaintenanceDialogFragment()

            val args = bundleOf(
                    "DialogFragmentMaintenanceApp.message" to message,
                    "DialogFragmentMaintenanceApp.title" to title
            )
            fragment.arguments = args
            fragment.setOnConfirm(onConfirm = onConfirm)

            return fragment
        }

        /**
         * Same as newInstance, but it also stores the flag that lets the dialog fall back to the
         * maintenance_message string resource when no message is given.
         */
        fun newInstanceWithDefault(
                message: String? = null,
                title: String? = null,
                isUsingDefaultMessage: Boolean = false,
                onConfirm: (() -> Unit)? = null): MaintenanceDialogFragment {

            val fragment = MaintenanceDialogFragment()

            val args = bundleOf(
                    "DialogFragmentMaintenanceApp.message" to message,
                    "DialogFragmentMaintenanceApp.title" to title,
                    "DialogFragmentMaintenanceApp.isUsingDefaultMessage" to isUsingDefaultMessage
            )
            fragment.arguments = args
            fragment.setOnConfirm(onConfirm = onConfirm)

            return fragment
        }
    }

    private var message: String? = null
    private var title: String? = null
    private var isUsingDefaultMessage: Boolean = false

    private var onConfirm: (() -> Unit)? = null

    private fun onBtnYesClick(view: View) {
        // When the callback is null, the dialog still dismisses.
        onConfirm?.invoke()
        dismiss()
    }

    private fun initArgs() {
        arguments?.apply {
            message = getString("DialogFragmentMaintenanceApp.message")
            title = getString("DialogFragmentMaintenanceApp.title")
            // Keys that are missing read back as null strings and a false flag.
            isUsingDefaultMessage = getBoolean("DialogFragmentMaintenanceApp.isUsingDefaultMessage")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The confirm button is the only way the code here closes the dialog.
        isCancelable = false
        return inflater.inflate(R.layout.dialog_dg_maintenance, container, false)
    }

    override fun onStart() {
        super.onStart()

        // This is done in onStart because the dialog window exists by then. It stretches the
        // dialog to the full width of the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArgs()

        // A given message wins; otherwise the default text is shown only when requested
        if (!message.isNullOrEmpty()) {
            requireView().findViewById<TranslationTextView>(R.id.tvMessage).text = message
        } else if (isUsingDefaultMessage) {
            requireView().findViewById<TranslationTextView>(R.id.tvMessage).text = getString(R.string.maintenance_message)
        }

        // A null or empty title hides the title view, so the view takes no space in the layout.
        if (!title.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tvTitle).text = title
        } else {
            requireView().findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
        }

        requireView().findViewById<TranslationMaterialButton>(R.id.btnYes).setOnClickListener {
            onBtnYesClick(it)
        }
    }

    fun setOnConfirm(onConfirm: (() -> Unit)?) {
        this.onConfirm = onConfirm
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
