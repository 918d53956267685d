/*
 * Loads images into an ImageView through Glide. The GIF loader and the three Bitmap loaders follow
 * the same path. A non-empty String model is first wrapped in a GlideUrl with a fixed User-Agent
 * header. Then a request is built with placeholder and error drawables and a listener that
 * forwards failure or success to optional callbacks. The loaders differ in decode type, size
 * override, video frame and disk caching. onStart runs synchronously before the request is built,
 * except in loadImageCached, which never calls it.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import id.co.obrolia.R
import app.ui.createLoadingDrawable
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

/* ================================================
 * Core builder
 * ================================================ */
private fun buildGlideUrl(url: String): GlideUrl {
    // Every URL request built from a String model sends this same User-Agent value.
    val headers = LazyHeaders.Builder()
        .addHeader("User-Agent", "exampleapp-android")
        .build()
    return GlideUrl(url, headers)
}

/* ================================================
 * loadImage (GIF)
 * ================================================ */
/**
 * Memuat GIF ke ImageView.
 *
 * @param model URL (String) atau model lain untuk Glide
 * @param onStart dipanggil sebelum request dimulai
 * @param onSuccess dipanggil saat berhasil load
 * @param onFailure dipanggil saat gagal load
 */
fun ImageView.loadImage(
    context: Context,
    model: Any?,
    onStart: (() -> Unit)? = null,
    onSuccess: (() -> Unit)? = null,
    onFailure: (() -> Unit)? = null
) {
    // Only non-empty Strings are wrapped. Null, an empty string, a resource Int or any other model
    // goes to Glide unchanged.
    var finalModel = model
    if (model is String && model.isNotEmpty()) {
        finalModel = buildGlideUrl(model)
    }

    // This runs before the request starts, so onStart fires even when the load later fails.
    onStart?.invoke()

    // This request is scoped to the given context, while the Bitmap loaders use Glide.with(this)
    // on the view. The loading placeholder is created from the view's own context.
    Glide.with(context)
        .asGif()
        .placeholder(this.context.createLoadingDrawable(null))
        .error(R.drawable.img_q_dg_placeholder)
        .load(finalModel)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .listener(object : RequestListener<GifDrawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<GifDrawable>?,
                isFirstResource: Boolean
            ): Boolean {
                onFailure?.invoke()
                // Returning false keeps Glide's default handling, so the error drawable is still
                // shown after onFailure.
                return false
            }

            override fun onResourceReady(
                resource: GifDrawable?,
                model: Any?,
                target: Target<GifDrawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess?.invoke()
                // Returning false lets Glide put the GifDrawable into the view after onSuccess has
                // run.
                return false
            }
        })
        .into(this)
}

/* ================================================
 * loadImageSized
 * ================================================ */

/**
 * Memuat gambar sebagai Bitmap dengan format RGB_565.
 */
fun ImageView.loadImageSized(
    model: Any? = R.drawable.img_q_dg_placeholder,
    placeholderRes: Int? = null,
    errorRes: Int? = null,
    onStart: (() -> Unit)? = null,
    onSuccess: (() -> Unit)? = null,
    onFailure: (() -> Unit)? = null
) {
    // A null placeholderRes or errorRes falls back to img_q_dg_placeholder, which is also the
    // default model. That default is an Int, so it skips the GlideUrl wrapping.
    val placeholder = placeholderRes ?: R.drawable.img_q_dg_placeholder
    val error = errorRes ?: R.drawable.img_q_dg_placeholder

    // PREFER_RGB_565 uses 2 bytes per pixel instead of 4, with no alpha. A 1000x1000 image takes
    // about 2 MB instead of 4 MB. Glide still decodes images that have transparency as ARGB_8888.
    val requestOptions = RequestOptions()
        .placeholder(placeholder)
        .error(error)
        .centerCrop()
        .format(DecodeFormat.PREFER_RGB_565)

    var finalModel = model
    if (model is String && model.isNotEmpty()) {
        finalModel = buildGlideUrl(model)
    }

    onStart?.invoke()

    // The request is tied to the lifecycle of the screen hosting this view, so it is cleared when
    // that screen is destroyed.
    Glide.with(this)
        .asBitmap()
        .apply(requestOptions)
        .load(finalModel)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean {
                onFailure?.invoke()
                // false lets Glide still apply the error drawable.
                return false
            }

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess?.invoke()
                // false lets Glide still set the Bitmap on the view.
                return false
            }
        })
        .into(this)
}

/* ================================================
 * loadImageThumbnail
 * ================================================ */
/**
 * Memuat gambar sebagai Bitmap dengan format RGB_565, varian thumbnail (600).
 */
fun ImageView.loadImageThumbnail(
    model: Any? = R.drawable.img_q_dg_placeholder,
    placeholderRes: Int? = null,
    errorRes: Int? = null,
    onStart: (() -> Unit)? = null,
    onSuccess: (() -> Unit)? = null,
    onFailure: (() -> Unit)? = null
) {
    val placeholder = placeholderRes ?: R.drawable.img_q_dg_placeholder
    val error = errorRes ?: R.drawable.img_q_dg_placeholder

    val requestOptions = RequestOptions()
        .placeholder(placeholder)
        .error(error)
        .centerCrop()
        .override(600)
        .format(DecodeFormat.PREFER_RGB_565)

    var finalModel = model
    if (model is String && model.isNotEmpty()) {
        finalModel = buildGlideUrl(model)
    }

    onStart?.invoke()

    Glide.with(this)
        .asBitmap()
        .apply(requestOptions)
        .load(finalModel)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean {
                onFailure?.invoke()
                // false lets Glide still apply the error drawable.
                return false
            }

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess?.invoke()
                // false lets Glide still set the Bitmap on the view.
                return false
            }
        })
        .into(this)
}

/* ================================================
 * loadImageCached
 * ================================================ */
/**
 * Memuat gambar sebagai Bitmap dengan frame(1) dan format RGB_565.
 * onStart tidak dipanggil pada varian ini.
 */
fun ImageView.loadImageCached(
    model: Any? = R.drawable.img_q_dg_placeholder,
    placeholderRes: Int? = null,
    errorRes: Int? = null,
    onStart: (() -> Unit)? = null,
    onSuccess: (() -> Unit)? = null,
    onFailure: (() -> Unit)? = null
) {
    val placeholder = placeholderRes ?: R.drawable.img_q_dg_placeholder
    val error = errorRes ?: R.drawable.img_q_dg_placeholder

    val requestOptions = RequestOptions()
        .placeholder(placeholder)
        .error(error)
        .centerCrop()
        .frame(1)
        .override(600)
        .format(DecodeFormat.PREFER_RGB_565)

    var finalModel = model
    if (model is String && model.isNotEmpty()) {
        finalModel = buildGlideUrl(model)
    }

    // No onStart call precedes this request, so callers only hear back through onSuccess or
    // onFailure.
    Glide.with(this)
        .asBitmap()
        .apply(requestOptions)
        .load(finalModel)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean {
                onFailure?.invoke()
                // false lets Glide still apply the error drawable.
                return false
            }

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess?.invoke()
                // false lets Glide still set the Bitmap on the view.
                return false
            }
        })
        .into(this)
}
