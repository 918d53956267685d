/*
 * Kotlin extension helpers called directly by screens: a shared one-second click throttle,
 * keyboard control, resource and visibility shortcuts, toasts, a share chooser, Glide loaders for
 * still images and GIFs, and a confirmation dialog. The only state is the top-level click
 * timestamp, which every safeClick caller shares whatever context it runs on. loadGif uses the
 * spinner from circularProgressDrawable as its placeholder, and loadImage sends non-empty string
 * models through getGlideUrl.
 */
package com.peldavik.forum.app.misc.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import com.peldavik.forum.R

import timber.log.Timber

/**
 * Time of the last accepted click, from SystemClock.elapsedRealtime. It is file-level, so a click
 * on one screen also blocks a click on another screen within the window.
 */
private var lastSafeClickTime = 0L

/**
 * Runs onSafeClick only if at least 1000 ms have passed since the last accepted click. Rejected
 * clicks leave the timestamp unchanged. Example: a click accepted at 5000, then a tap at 5600
 * gives 600 and is dropped, and a tap at 6100 gives 1100 and runs.
 */
fun Context.safeClick(onSafeClick : () -> Unit){
    val heartbeat = SystemClock.elapsedRealtime()
    if (heartbeat - lastSafeClickTime < 1000L) {
        return
    } else {
        lastSafeClickTime = SystemClock.elapsedRealtime()
        onSafeClick()
    }
}

fun Context.showKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.toggleSoftInput(2, 0)
}

/**
 * Takes the window token from v. Without v, an Activity context falls back to its focused view,
 * then its decor view. Other contexts pass a null token.
 */
fun Context.closeKeyboard(v: View? = null) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = v ?: (this as? Activity)?.let { it.currentFocus ?: it.window?.decorView }
    inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
}

fun Context.contextCompatGetColor(colorRes : Int) = ContextCompat.getColor(this, colorRes)
fun Context.contextCompatGetDrawable(drawableRes : Int) = ContextCompat.getDrawable(this, drawableRes)
/**
 * The Fragment variants resolve through requireActivity, so they throw if the fragment is not
 * attached.
 */
fun Fragment.contextCompatGetColor(colorRes : Int) = ContextCompat.getColor(requireActivity(), colorRes)
fun Fragment.contextCompatGetDrawable(drawableRes : Int) = ContextCompat.getDrawable(requireActivity(), drawableRes)

fun Context.getStringRecource(stringRes: Int) : String = this.resources.getString(stringRes)
fun Context.getStringRecource(stringRes: Int, vararg format: Any?) : String = this.resources.getString(stringRes, *format)
fun Fragment.getStringRecource(stringRes: Int) : String = this.resources.getString(stringRes)
fun Fragment.getStringRecource(stringRes: Int, vararg format: Any?) : String = this.resources.getString(stringRes, *format)
fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun Context.toast(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * requireActivity throws when the fragment is detached, and that exception is logged instead of
 * propagating.
 */
fun Fragment.toast(message: String?) {
    try {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    } catch (exception: Exception) {
        Timber.e(exception)
    }
}

/**
 * Spinner in the fontPrimary color. It is started before it is returned, so it animates as soon as
 * it is drawn.
 */
fun Context.circularProgressDrawable(): CircularProgressDrawable {
    val progresDrawable = CircularProgressDrawable(this)
    progresDrawable.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.fontPrimary)
    )
    progresDrawable.strokeWidth = 10f
    progresDrawable.centerRadius = 30f
    progresDrawable.start()
    return progresDrawable
}

/**
 * Wraps an ACTION_SEND intent carrying link as EXTRA_TEXT in a system chooser. mimeType defaults
 * to plain text.
 */
fun Context.startShareIntent(link: String, mimeType: String? = "text/plain") {
    try {
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_TEXT, link)
        }, "choose one"))
    } catch (e: Exception) {
    }
}

@SuppressLint("CheckResult")
fun ImageView.loadImage(
        model: Any? = R.drawable.image_default
) {
    // The same default image serves as placeholder and error. RGB_565 is only a preference and
    // uses two bytes per pixel instead of four, with no alpha.
    val options = RequestOptions()
            .placeholder(R.drawable.image_default)
            .error(R.drawable.image_default)
            .fitCenter()
            .format(DecodeFormat.PREFER_RGB_565)

    // Non-empty string models are loaded through a URL with a custom User-Agent header
    val url = if (model is String && model.isNotEmpty()) model.getGlideUrl() else model
    // asBitmap decodes a still image, so an animated source shows a single frame. ALL caches both
    // the source data and the transformed result on disk.
    Glide.with(this)
            .asBitmap()
            .apply(options)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(this)
}

@SuppressLint("CheckResult")
fun ImageView.loadGif(
        context: Context,
        model: Any? = R.drawable.loading,
        onSuccessLoad : (() -> Unit)? = null,
        onErrorLoad : (() -> Unit)? = null,
) {
    // Glide is bound to the given context rather than to this view. Each call builds a fresh
    // spinner as the placeholder.
    Glide
            .with(context)
            .asGif()
            .load(model)
            .placeholder(context.circularProgressDrawable())
            .error(R.drawable.image_default)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable>,
                        isFirstResource: Boolean
                ): Boolean {
                    onErrorLoad?.invoke()
                    // Returning false lets Glide still show the error drawable after onErrorLoad
                    // runs.
                    return false
                }

                override fun onResourceReady(
                        resource: GifDrawable,
                        model: Any,
                        target: Target<GifDrawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                ): Boolean {
                    onSuccessLoad?.invoke()
                    // Returning false lets Glide still set the GIF into the view after
                    // onSuccessLoad runs.
                    return false
                }

            })
            .into(this)
}



/**
 * Wraps the string in a GlideUrl whose request adds a fixed User-Agent header.
 */
private fun String.getGlideUrl(): GlideUrl = GlideUrl(this, LazyHeaders.Builder()
            .addHeader("User-Agent", "forum-android")
            .build())


/**
 * Inflates layout_dialog_confirmation and fills the title, body and button texts. onClickDialog
 * runs only from the positive button, before the dialog is dismissed. The negative button only
 * dismisses.
 */
fun Context.showAlertDialog(title : String, message : String, setPositiveText : String, setNegativeText : String = "", showNegative : Boolean = true, cancelable : Boolean = true, onClickDialog : () -> Unit){
    val viewDialog = LayoutInflater.from(this).inflate(R.layout.layout_dialog_confirmation, null)
    val build = AlertDialog.Builder(this)
        .setView(viewDialog)
        .setCancelable(cancelable)
        .create()

    viewDialog.findViewById<AppCompatTextView>(R.id.tv_title).apply { text = title }
    viewDialog.findViewById<AppCompatTextView>(R.id.tv_body).apply { text = message }

    // The close icon shows only when back press and outside touch cannot cancel the dialog.
    viewDialog.findViewById<AppCompatImageView>(R.id.iv_close).visibility = if(cancelable.not()) View.VISIBLE else View.GONE
    viewDialog.findViewById<AppCompatButton>(R.id.btn_no).apply {
        visibility = if(showNegative) View.VISIBLE else View.GONE
        text = setNegativeText
        setOnClickListener {
            build.dismiss()
        }
    }
    viewDialog.findViewById<AppCompatButton>(R.id.btn_yes).apply {
        text = setPositiveText
        build.dismiss()
        setOnClickListener {
            onClickDialog()
            build.dismiss()
        }
    }
    // A transparent window background leaves only the layout's own background visible instead of
    // the default dialog frame.
    build.window?.setBackgroundDrawableResource(R.color.transparent)
    build.show()
}
