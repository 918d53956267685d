/*
 * Shows a non-cancelable loading dialog with an animated image and dismisses it on request. Each
 * showingLoading call dismisses the held dialog and builds a fresh one, so at most one held dialog
 * is open.
 */
package com.peldavik.chat.app.ui.components

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatImageView

import com.peldavik.chat.R
import com.peldavik.chat.app.misc.loadImageGif

class CustomLoading(private val context: Context) {

    private var dialog: Dialog? = null

    fun dismisLoading(){
        dialog?.dismiss()
    }

    fun showingLoading(){
        val viewDialog =
            LayoutInflater.from(context).inflate(R.layout.layout_loading_overlay, null)

        val gif = viewDialog.findViewById<AppCompatImageView>(R.id.iv_loading_overlay)
        gif.loadImageGif()

        dismisLoading()
        dialog = Dialog(context, R.style.AlertDialogTheme).apply {
            setCancelable(false)
            setContentView(viewDialog)
        }

        if (!isShowingLoading()) {
            dialog?.show()
        }
    }

    fun isShowingLoading() = dialog?.isShowing ?: false
}
