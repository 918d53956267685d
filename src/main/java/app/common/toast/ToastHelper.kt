/*
 * Builds custom toasts from one layout: an icon chosen by ToastType, the message or a translated
 * fallback, and bottom gravity with a 24 dp offset. createToast returns the configured toast for
 * the caller to show, while showToast builds and shows it at once. They differ for null or
 * unlisted types: createToast falls back to the warning icon, and showToast hides the icon.
 */
package app.common.toast

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import id.co.obrolia.R.id as ViewIds
import id.co.obrolia.R
import id.co.obrolia.constants.ToastType
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.ContentHelper

object ToastHelper {

    fun createToast(context: Context?, type: ToastType?, message: String?, duration: Int = Toast.LENGTH_SHORT): Toast? {
        // A null context yields null instead of a toast; otherwise the context must be an
        // Activity, because the cast below throws ClassCastException for any other Context.
        if (context == null) return null

        val layout = LayoutInflater.from(context)
            .inflate(
                R.layout.layout_custom_toast,
                (context as Activity).findViewById<ViewGroup>(R.id.layoutRoot)
            )
        // A null type, WARNING and any other value all get the warning icon here.
        when (type) {
            ToastType.SUCCESS -> ImageLoader.loadResource(
                context,
                R.drawable.ic_yes_03831d_54dp,
                layout.findViewById<ImageView>(ViewIds.ivIcon)
            )
            ToastType.ERROR -> ImageLoader.loadResource(
                context,
                R.drawable.ic_no,
                layout.findViewById<ImageView>(ViewIds.ivIcon)
            )
            else -> ImageLoader.loadResource(
                context,
                R.drawable.ic_warning_yellow_24,
                layout.findViewById<ImageView>(ViewIds.ivIcon)
            )
        }

        // A null or empty message shows the translated error_something_retry text instead.
        if (message.isNullOrEmpty()) {
            layout.findViewById<TextView>(ViewIds.tvMessage).text =
                ContentHelper.getTranslation("error_something_retry")
        } else {
            layout.findViewById<TextView>(ViewIds.tvMessage).text = message
        }

        val toast = Toast(context)
        // The 24 is in dp and is converted to pixels, then used as the vertical offset from the
        // bottom edge.
        toast.setGravity(Gravity.BOTTOM, 0, DisplayUtils.dpToPx(24))
        toast.duration = duration
        toast.view = layout

        // The toast is not shown here; the caller must call show() on it.
        return toast
    }

    /**
     * Inflates with no parent, which the suppression covers; type defaults to SUCCESS, so a call
     * that omits it shows the success icon.
     */
    @SuppressLint("InflateParams")
    fun showToast(
        context: Context?,
        type: ToastType? = ToastType.SUCCESS,
        message: String? = null,
        duration: Int = Toast.LENGTH_SHORT
    ) {
        if (context == null) return
        val layout =
            LayoutInflater.from(context)
                .inflate(R.layout.layout_custom_toast, null)
        // Each listed type sets the icon visible explicitly; null or any other value hides it with
        // GONE, leaving only the message.
        when (type) {
            ToastType.SUCCESS -> {
                layout.findViewById<ImageView>(ViewIds.ivIcon).visibility = View.VISIBLE
                ImageLoader.loadResource(context, R.drawable.ic_yes_03831d_54dp, layout.findViewById<ImageView>(ViewIds.ivIcon))
            }
            ToastType.ERROR -> {
                layout.findViewById<ImageView>(ViewIds.ivIcon).visibility = View.VISIBLE
                ImageLoader.loadResource(context, R.drawable.ic_no, layout.findViewById<ImageView>(ViewIds.ivIcon))
            }
            ToastType.WARNING -> {
                layout.findViewById<ImageView>(ViewIds.ivIcon).visibility = View.VISIBLE
                ImageLoader.loadResource(context, R.drawable.ic_warning_yellow_24, layout.findViewById<ImageView>(ViewIds.ivIcon))
            }
            else -> layout.findViewById<ImageView>(ViewIds.ivIcon).visibility = View.GONE
        }

        // Same empty-message fallback as createToast.
        if (message.isNullOrEmpty()) {
            layout.findViewById<TextView>(ViewIds.tvMessage).text =
                ContentHelper.getTranslation("error_something_retry")
        } else {
            layout.findViewById<TextView>(ViewIds.tvMessage).text = message
        }

        val toast = Toast(context)
        toast.setGravity(Gravity.BOTTOM, 0, DisplayUtils.dpToPx(24))
        toast.duration = duration
        toast.view = layout
        // Shown at once, and no reference is returned, so the caller cannot cancel this toast.
        toast.show()
    }
}
