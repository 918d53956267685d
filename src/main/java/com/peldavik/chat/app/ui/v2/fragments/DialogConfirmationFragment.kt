package com.peldavik.chat.app.ui.v2.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.peldavik.chat.R

class DialogConfirmationFragment(
    private val listener: DialogConfirmationListener,
    private val title: String,
    private val message: String,
    private val isJoinedDirectCall: Boolean? = false
) : DialogFragment() {

    interface DialogConfirmationListener {
        fun onConfirmationYes(isJoinedDirectCall: Boolean?)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists: full screen width, with height wrapping
        // the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent window background leaves only the inflated layout to draw the dialog's
        // surface.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_title)!!.text = title
        requireView().findViewById<TextView>(R.id.tv_message)!!.text = message
        requireView().findViewById<MaterialButton>(R.id.btn_yes)!!.setOnClickListener {
            // The flag given at construction is passed back unchanged, and then the dialog closes.
            listener.onConfirmationYes(isJoinedDirectCall)
            dismiss()
        }

        // Declining only dismisses, and the listener is never called.
        requireView().findViewById<MaterialButton>(R.id.btn_no)!!.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dialog_confirmation, container, false)
    }
}
