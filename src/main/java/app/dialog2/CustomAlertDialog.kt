/*
 * Builds an AlertDialog around an inflated custom layout with a title, a message and up to two
 * buttons. The views are found lazily in that layout, and the builder is made in init. The setters
 * fill in button text and click handlers. create2 then decides which button areas show and creates
 * the dialog. Every button click notifies the shared listener, runs the caller's callback, then
 * dismisses the dialog.
 */
package app.dialog2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.button.MaterialButton
import id.co.obrolia.R.layout as LayoutIds
import app.core.ViewIds
import app.ui.getStringRes
import app.ui2.hideIfBlank
import app.ui2.hideIfEmpty

@SuppressLint("InflateParams")
class CustomAlertDialog(context: Context,
                        title: CharSequence?,
                        message: CharSequence?): BaseDialog() {

    protected val dialogView: View by createUnsafeLazy { LayoutInflater.from(context).inflate(LayoutIds.layout_alert_dialog, null) }
    protected val builder: AlertDialog.Builder

    /**
     * Each view is looked up in dialogView on first access with no locking, so keep all access on
     * one thread.
     */
    private val title: AppCompatTextView by createUnsafeLazy { dialogView.findViewById(ViewIds.tv_dialog_title) }
    private val message: AppCompatTextView by createUnsafeLazy { dialogView.findViewById(ViewIds.tv_dialog_message) }
    private val positiveButton: MaterialButton by createUnsafeLazy { dialogView.findViewById(ViewIds.btn_dialog_positive) }
    private val negativeButton: MaterialButton by createUnsafeLazy { dialogView.findViewById(ViewIds.btn_dialog_negative) }
    private val closeButton: AppCompatImageButton by createUnsafeLazy { dialogView.findViewById(ViewIds.iv_dialog_close) }

    // =========================================
    //  버튼 표시 로직
    // =========================================
    private val spaceView : View by createUnsafeLazy { dialogView.findViewById(ViewIds.view_dialog_space) }
    private val sectionButton : LinearLayoutCompat by createUnsafeLazy { dialogView.findViewById(ViewIds.ll_dialog_button) }

    init {
        builder = AlertDialog.Builder(context).apply {
            setView(dialogView)
        }
        // Setting the text here forces dialogView to inflate. Either text may be null, and create2
        // passes it through hideIfBlank.
        this.title.text = title
        this.message.text = message
    }

    private fun updateButtonVisibility() {
        positiveButton.hideIfEmpty()
        negativeButton.hideIfEmpty()

        val isPositiveVisible = positiveButton.text.isNullOrBlank().not()
        val isNegativeVisible = negativeButton.text.isNullOrBlank().not()

        // For example, with only a positive text set, the space is GONE and the button row is
        // VISIBLE. With no text on either button, both are GONE.
        spaceView.visibility = if (isPositiveVisible && isNegativeVisible) View.VISIBLE else View.GONE
        sectionButton.visibility = if (isPositiveVisible || isNegativeVisible) View.VISIBLE else View.GONE
    }

    private fun onButtonClicked(
        onClick: (() -> Unit)?,
        view: View
    ) {
        // The listener hears onDismiss before the button's own callback runs. If create2 was never
        // called, dialog is null and nothing is dismissed.
        listener?.onDismiss()
        onClick?.invoke()
        dialog?.dismiss()
    }

    fun create2(): AlertDialog {
        title.hideIfBlank()
        message.hideIfBlank()

        // Visibility comes from the button texts at this moment, so set the buttons before
        // create2. Later setters change the text but not the visibility.
        updateButtonVisibility()

        dialog = builder.setCancelable(isCancelable).create()
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog!!
    }

    /**
     * Resolves the resource through the builder's context. The new click handler replaces any
     * earlier one on this button.
     */
    fun setNegativeButton(@StringRes textRes: Int, onClick: (() -> Unit)? = null) {
        val text = builder.context.getStringRes(textRes)
        negativeButton.apply { this.text = text }
        setButtonClickListener(negativeButton, onClick)
    }

    fun setNegativeButton(text: CharSequence, onClick: (() -> Unit)? = null) {
        negativeButton.apply { this.text = text }
        setButtonClickListener(negativeButton, onClick)
    }

    fun setPositiveButton(@StringRes textRes: Int, onClick: (() -> Unit)? = null) {
        val text = builder.context.getStringRes(textRes)
        positiveButton.apply { this.text = text }
        setButtonClickListener(positiveButton, onClick)
    }

    fun setPositiveButton(text: CharSequence, onClick: (() -> Unit)? = null) {
        positiveButton.apply { this.text = text }
        setButtonClickListener(positiveButton, onClick)
    }

    private fun setButtonClickListener(button: Button, onClick: (() -> Unit)?) {
        button.setOnClickListener {
            onButtonClicked(onClick, it)
        }
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one, and both buttons share it.
     */
    fun setAlertListener(alertListener: DialogListener) {
        listener = alertListener
    }
}
