/*
 * Shows a confirmation dialog with a title, a message and yes/no buttons, and reports a yes back
 * through a listener. newInstance puts the title, message and flag into the arguments bundle,
 * which survives the fragment being recreated. The listener is only a field, so onAttach restores
 * it from the parent fragment or the activity when it is missing. Yes passes the stored flag to
 * the listener and closes the dialog, and no just closes it.
 */
package com.peldavik.chat.app.ui.v2.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.peldavik.chat.R

class DialogConfirmationFragment : DialogFragment() {

    /**
     * The field is not saved with the fragment, so it is set by newInstance or by onAttach;
     * reading it before either has run throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: DialogConfirmationListener
    /**
     * Read lazily from the arguments, so a missing bundle or key gives an empty string rather than
     * null.
     */
    private val title: String by lazy { arguments?.getString(ARGS_TITLE).orEmpty() }
    private val message: String by lazy { arguments?.getString(ARGS_MESSAGE).orEmpty() }
    /**
     * Kept nullable: a null passed to newInstance, or a missing key, stays null here instead of
     * turning into false.
     */
    private val isJoinedDirectCall: Boolean? by lazy { arguments?.get(ARGS_JOINED_DIRECT_CALL) as Boolean? }

    companion object {
        private const val ARGS_TITLE = "title"
        private const val ARGS_MESSAGE = "message"
        private const val ARGS_JOINED_DIRECT_CALL = "is_joined_direct_call"

        @JvmStatic
        fun newInstance(
            listener: DialogConfirmationListener,
            title: String,
            message: String,
            isJoinedDirectCall: Boolean? = false
        ) = DialogConfirmationFragment().apply {
            this.listener = listener
            // Only these three values live in the bundle, so they are the only values that survive
            // recreation.
            arguments = bundleOf(ARGS_TITLE to title, ARGS_MESSAGE to message, ARGS_JOINED_DIRECT_CALL to isJoinedDirectCall)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A dialog the system recreated gets its listener back from the screen that shows it.
        if (!::listener.isInitialized) listener = (parentFragment ?: activity) as DialogConfirmationListener
    }

    interface DialogConfirmationListener {
        fun onConfirmationYes(isJoinedDirectCall: Boolean?)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window fills the screen width and wraps its height to the layout.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The window's default background is replaced with the transparent color.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These views come from fragment_dialog_confirmation, which onCreateView inflates.
        requireView().findViewById<TextView>(R.id.tv_title)!!.text = title
        requireView().findViewById<TextView>(R.id.tv_message)!!.text = message
        requireView().findViewById<MaterialButton>(R.id.btn_yes)!!.setOnClickListener {
            // The flag given to newInstance is passed back unchanged, and then the dialog closes.
            listener.onConfirmationYes(isJoinedDirectCall)
            dismiss()
        }

        requireView().findViewById<MaterialButton>(R.id.btn_no)!!.setOnClickListener {
            // No closes the dialog without calling the listener.
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dialog_confirmation, container, false)
    }
}
