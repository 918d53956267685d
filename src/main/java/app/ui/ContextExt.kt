/*
 * Context and Fragment extensions for UI chores: a spinning loading drawable, showing and hiding
 * the soft keyboard, status bar height, state-gated toasts, media duration, and color, drawable
 * and string lookups. Several helpers chain into each other. createLoadingDrawable resolves its
 * color through getColorValue, getFragmentString goes through getStringRes, and getPluralString
 * goes through getStringWithArgs.
 */
package app.ui

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import id.co.obrolia.R.color as ColorIds
import app.core.ConnectionState
import app.format.error
import timber.log.Timber

/**
 * A null color falls back to hype_white. The drawable is started before it is returned, so it
 * spins as soon as it is shown.
 */
fun Context.createLoadingDrawable(@ColorRes color: Int?) =
    (color ?: ColorIds.hype_white).let { colorId ->
        CircularProgressDrawable(this).apply {
            setColorSchemeColors(getColorValue(colorId))
            strokeWidth = 10f
            centerRadius = 30f
            start()
        }
    }

fun Context.hideKeyboard(view: View? = null) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view?.windowToken, 0)
}

fun Context.getStatusBarHeight(): Int {
    var result = 0
    // Looks up the platform's dimen resource by name. If it is not found, the id is 0 and the
    // result stays 0.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

fun Context.showKeyboard(view: View?) {
    val imm =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, 0)
}

fun Context.showToast(message: String, shortDuration: Boolean) {
    try {
        if (message.isNotBlank()) {
            // hanya tampil saat activity resumed/started
            if (ConnectionState.state == "resumed" || ConnectionState.state == "started") {
                Toast.makeText(
                    this,
                    message,
                    if (shortDuration) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
                )
                    .show()
            }
        }
    } catch (e: Exception) {
        // A failure is passed to error and also logged through Timber.
        error(e)
        Timber.e(e)
    }
}

fun Context.getMediaDuration(uri: Uri): Int {
    return try {
        val mp: MediaPlayer = MediaPlayer.create(this, uri)
        // Integer division cuts milliseconds down to whole seconds, so 2900 ms gives 2. If create
        // returns null, the non-null declaration throws and the catch returns 0.
        val duration: Int = mp.duration / 1000
        mp.reset()
        mp.release()
        duration
    } catch (e: Exception) {
        0
    }
}

fun Context.getColorValue(@ColorRes color: Int) = ContextCompat.getColor(this, color)

fun Context.getDrawableCompat(drawableRes: Int) = ContextCompat.getDrawable(this, drawableRes)

// function ini hanya menerima const StringRes
fun Context.getStringRes(@StringRes stringRes: Int): String =
    resources.getString(stringRes)

// function ini menerima StringRes beserta format args
fun Context.getStringWithArgs(@StringRes stringRes: Int, vararg args: Any?): String =
    resources.getString(stringRes, *args)

/**
 * requireContext throws if the fragment is not attached.
 */
fun Fragment.getFragmentString(@StringRes stringRes: Int) = this.requireContext().getStringRes(stringRes)

// pakai singularRes kalau quantity == 1, selain itu pluralRes
fun Context.getPluralString(
    quantity: Int,
    @StringRes singularRes: Int,
    @StringRes pluralRes: Int,
    vararg args: Any?
): String {
    // Quantity 0 uses pluralRes. Quantity only picks the resource and is not inserted into the
    // text, so pass it in args if the text needs it.
    val res = if (quantity == 1) singularRes else pluralRes
    return getStringWithArgs(res, *args)
}
