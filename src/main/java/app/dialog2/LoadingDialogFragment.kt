/*
 * Shows a loading dialog that cannot be cancelled. It is built from the hosting activity's loading
 * layout on a transparent window.
 */
package app.dialog2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import id.co.obrolia.R.layout as LayoutIds

/**
 * 로딩 다이얼로그
 */

class LoadingDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val loadingDialog = activity?.let {
            val builder = AlertDialog.Builder(it).apply {
                setView(it.layoutInflater.inflate(LayoutIds.layout_loading_dialog, null))
            }
            builder.create().apply {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The flag is set on the fragment, which applies it to the dialog it shows. Back
                // presses and outside taps then leave it open.
                this@LoadingDialogFragment.setCancelable(false)
            }
        }

        return loadingDialog ?: throw IllegalStateException("Activity cannot be null")
    }
}
