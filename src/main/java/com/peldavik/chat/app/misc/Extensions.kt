/*
 * Collects top-level helpers for the chat UI, networking, text and lists, each working on its
 * receiver or arguments and keeping no state of its own; the only outside state read is the app
 * state, the SDK core, the user data singleton and the device build. Networking runs one way:
 * downloadChatFiles builds an OkHttp client whose application interceptors are headersInterceptor
 * and then makeLoggingInterceptor, and downloadProfileImage passes the saved file to loadImage,
 * which wraps non-empty string URLs through getGlideUrl. The many addOrUpdate helpers share one
 * merge scheme: look an incoming item up by its key, overwrite the match in place, append
 * otherwise, then optionally re-sort. The remaining helpers map domain objects to database
 * entities or requests, or style views.
 */
package com.peldavik.chat.app.misc

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.R
import app.datetime.DateFormatter
import app.datetime.TimeAgo
import app.format.capitalizeWords
import com.peldavik.chat.app.image.GlideProvider
import com.peldavik.chat.app.ui.adapters.ChatAdapter
import com.peldavik.chat.app.ui.components.CustomTypefaceSpan
import app.ui.getStringRes
import com.peldavik.chat.data.payload.api.badge.Point
import com.peldavik.chat.data.payload.api.room.UpdateRoomRequest
import com.peldavik.chat.data.payload.db.entities.RoomParticipant
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatBotExtraPayload
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.DirectMessage
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.GamePlatform
import com.peldavik.chat.domain.Participant
import com.peldavik.chat.domain.User
import com.peldavik.commons.domain.entities.media.CreatorMedia
import com.peldavik.commons.domain.entities.media.Media
import com.peldavik.commons.domain.entities.media.MediaPreview
import com.peldavik.commons.domain.entities.media.MediaType
import com.peldavik.sdk.chat.core.BuildConfig
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.local.PeldavikChatRoomStore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import com.peldavik.sdk.chat.core.data.remote.PeldavikPusherApi
import com.peldavik.sdk.chat.core.util.BuildVersionUtil
import io.reactivex.disposables.CompositeDisposable
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.db.createIndex
import org.json.JSONException
import org.json.JSONObject
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.exceptions.OnErrorThrowable
import rx.schedulers.Schedulers
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Shows the toast only when the application's current state string equals showAt, which defaults
 * to "resumed", so messages raised while the app is in any other state are dropped. The return
 * value is the toast that was shown, or null when nothing was shown.
 */
fun Context.appToast(message: CharSequence, isShort: Boolean = true, showAt: String = "resumed") : Toast? {
    if (PeldavikApplication.appState == showAt) {
        return if (isShort) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
                show()
            }
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG).apply {
                show()
            }
        }
    }
    return null
}

/**
 * The !! turns a font resource that could not be resolved into a NullPointerException at the call
 * site.
 */
fun Context.getFont(resource: Int): Typeface {
    return ResourcesCompat.getFont(this, resource)!!
}

/**
 * The snackbar is built on the activity's content view, so the Fragment must be attached, because
 * requireActivity throws otherwise. The message is force-unwrapped, so an explicit null throws
 * while the default empty string does not. The snackbar is returned without being shown, and the
 * caller must call show().
 */
fun Fragment.createCustomSnackBar(message: String? = "", color: Int, location: Int): Snackbar {
    val snack = Snackbar.make(requireActivity().findViewById<View>(android.R.id.content), message!!, Snackbar.LENGTH_SHORT)
    val colorSnackBar =  ContextCompat.getColor(requireContext(), color)
    snack.view.setBackgroundColor(colorSnackBar)

    // stretch the snackbar to full width and place it at the given gravity
    val snackBarView = snack.view
    // The cast holds because the snackbar's parent here is the content FrameLayout passed to make.
    val lp = snackBarView.layoutParams as FrameLayout.LayoutParams
    lp.width = FrameLayout.LayoutParams.MATCH_PARENT
    lp.gravity = location
    snack.view.layoutParams = lp

    val textView = snack.view.findViewById<TextView>(R.id.snackbar_text)
    textView.gravity = Gravity.CENTER
    textView.textAlignment = View.TEXT_ALIGNMENT_CENTER

    return snack
}

/**
 * This works like the Context version but takes the Fragment's activity as the context. Because of
 * that, it throws if the Fragment is not attached.
 */
fun Fragment.appToast(message: CharSequence, isShort: Boolean = true, showAt: String = "resumed") : Toast? {
    if (PeldavikApplication.appState == showAt) {
        return if (isShort) {
            Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).apply {
                show()
            }
        } else {
            Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).apply {
                show()
            }
        }
    }
    return null
}

/**
 * The string is split on single spaces only, so runs of spaces survive as empty items. For
 * example, "hello  world" becomes "Hello  World". Letters after the first of each word are left
 * unchanged.
 */
fun String.capitalizeEachWords(): String = split(' ').joinToString(" ", transform = {
    it.replaceFirstChar { i -> if (i.isLowerCase()) i.titlecase(Locale.getDefault()) else i.toString() }
})

/**
 * Only the very first character of the whole string is title-cased. For example, "hello world"
 * becomes "Hello world". An empty string is returned as is.
 */
fun String.firstCapitalizeEachWord(): String {
    if (isNotEmpty()) {
        return (if (this[0].isLowerCase()) this[0].titlecase(Locale.getDefault()) else this[0].toString()) + substring(1 until length)
    }
    return this
}

/**
 * If either index is out of range, the exception is logged and the list is left unchanged. This
 * holds because both reads happen before any write: this[y] is read first, then this[x] is read
 * before it is assigned into y.
 */
fun MutableList<Channel>.swap(x: Int, y: Int) {
    try {
        val tmp = this[y]
        this[y] = this[x]
        this[x] = tmp
    } catch (e: Exception) {
        Timber.e(e)
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun String.toEditable() : Editable = Editable.Factory.getInstance().newEditable(this)

/**
 * The animation starts only when the view is not already VISIBLE, so repeated calls on a shown
 * view do nothing. The listener sets the final visibility when the animation ends.
 */
fun View.fadeInAnimation(context: Context) {
    val animation = AnimationUtils.loadAnimation(context, R.anim.anim_fade_in).apply {
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                gone()
            }
            override fun onAnimationEnd(animation: Animation?) {
                visible()
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    if (visibility != View.VISIBLE) startAnimation(animation)
}

/**
 * The animation runs only when the view is currently VISIBLE. The listener leaves the view GONE
 * once the fade ends.
 */
fun View.fadeOutAnimation(context: Context) {
    val animation = AnimationUtils.loadAnimation(context, R.anim.anim_fade_out).apply {
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                visible()
            }
            override fun onAnimationEnd(animation: Animation?) {
                gone()
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    if (visibility == View.VISIBLE) startAnimation(animation)
}

/**
 * Every URLSpan in the current text is replaced by a ClickableSpan covering the same range. A tap
 * then delivers a three-entry map to onClicked instead of opening the link. If onClicked is null,
 * links become inert.
 */
fun TextView.handleUrlClicks(onClicked: ((Map<String, String>) -> Unit)? = null) {
    val spannableString = SpannableStringBuilder.valueOf(text)
    val urls = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
    for (span in urls) {
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val uri = Uri.parse(span.url)
                // A missing slug or product_type query parameter is stored as an empty string, so
                // the map always has all three keys. The full URL is kept as the third value.
                val slug = uri.getQueryParameter("slug")
                val type = uri.getQueryParameter("product_type")
                val data = mutableMapOf<String, String>(
                    "id.co.obrolia.chat_bot_slug" to (slug ?: ""),
                    "id.co.obrolia.chat_bot_product_type" to (type ?: ""),
                    "id.co.obrolia.chat_bot_tournament" to span.url
                )
                onClicked?.invoke(data)
            }
        }
        val start = spannableString.getSpanStart(span)
        val end = spannableString.getSpanEnd(span)
        // The clickable span is added before the URL span is removed because its range comes from
        // the URL span's start and end.
        spannableString.setSpan(clickable, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.removeSpan(span)
    }
    text = spannableString
    // LinkMovementMethod is what routes touch events to the ClickableSpans, so without it taps
    // would do nothing.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Animates the view's layout height from its current height to maxValue. On every frame it reports
 * whether the height is within 0 to 10 inclusive. For example, when shrinking from 200 to 0,
 * isShrink gets false until the animated height reaches 10 or less, and true from then on.
 */
fun View.scaleAnimation(duration: Int, maxValue: Int, isShrink: (Boolean) -> Unit) {
    val va = ValueAnimator.ofInt(this.height, maxValue)
    va.interpolator = DecelerateInterpolator()
    va.addUpdateListener { animation ->
        val value = animation.animatedValue as Int
        layoutParams.height = value

        if (value in 0 until 11) {
            isShrink(true)
        } else {
            isShrink(false)
        }
        // Changing layoutParams.height alone does not resize the view, so requestLayout is needed
        // on every frame.
        requestLayout()
    }

    va.interpolator = DecelerateInterpolator()
    va.duration = duration.toLong()
    va.start()
}

/**
 * Applies CustomTypefaceSpan to the given range, which defaults to the whole string, with flag 0
 * unless the caller passes one.
 */
fun SpannableString.setSpanText(family: String = "", font: Typeface, start: Int = 0, end: Int = this.length,
                                flag: Int = 0) {
    setSpan(CustomTypefaceSpan(family, font), start, end, flag)
}

/**
 * Uses the framework Html.fromHtml on API 24 and newer and HtmlCompat below that, both in legacy
 * mode.
 */
fun String.fromHtml(): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
} else {
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun String.convertHtmlEntities(): String {
    // Entities are unescaped only when the text holds an escaped tag pair such as
    // "&lt;b&gt;x&lt;/b&gt;". A lone "&lt;" is left as is.
    return if (this.contains("&lt;[^>]*?&gt;([\\s\\S]*)?&lt;.*?&gt;".toRegex())) {
        // Once the pattern matches, every "&lt;" and "&gt;" in the whole string is replaced, not
        // only the ones in the matched pair.
        this.replace("&lt;", "<").replace("&gt;",">")
    } else {
        this
    }
}

/**
 * A comment counts as the current user's when its sender email equals the stored user id from
 * UserData.
 */
fun PeldavikComment.isMe() = this.senderEmail == UserData.getInstance().peldavikUserId

/**
 * For a CUSTOM comment whose extra payload parses and whose payload type is promo, tournament,
 * article or video, the room name is shown instead of the sender. For example, a custom comment
 * with type "video" in room "News" renders as "News". A malformed payload or any other comment
 * type falls back to the sender.
 */
fun PeldavikComment.getRenderNameOfficialForChatBot(roomName: String): String {
    val types = listOf("promo", "tournament", "article", "video")

    val payload = if (this.type == PeldavikComment.Type.CUSTOM) {
        try {
            Gson().fromJson(this.extraPayload, ChatBotExtraPayload::class.java)
        } catch (e: Exception) {
            null
        }
    } else {
        null
    }
    return if (types.find { it ==  payload?.type} != null) roomName else {
        this.sender
    }
}

/**
 * Merges by id. A room already in the list is overwritten at its current index, and a new room is
 * appended. Duplicates inside rooms therefore collapse to the last one. The final sort is by
 * lowercase title, and rooms with a null title come first because Kotlin's sortBy orders nulls
 * lowest.
 */
fun MutableList<ChatRoom>.addOrUpdate(rooms: List<ChatRoom>, sort: Boolean = true){
    rooms.forEach {d ->
        val prev = find { it.id == d.id }
        if(prev != null) {
            if(prev.id == d.id){
                this[indexOf(prev)] = d
            }
        }else{
            add(d)
        }
    }

    if(sort && size > 1) sortBy { it.title?.lowercase(Locale.getDefault()) }
}

/**
 * Adds a fixed User-Agent header to image requests. loadImage only calls this on non-empty
 * strings.
 */
fun String?.getGlideUrl(): GlideUrl {
    return GlideUrl(this, LazyHeaders.Builder()
            .addHeader("User-Agent", "acmeapp-android")
            .build())
}

/**
 * BODY logging prints full request and response bodies and is used only when isDebug is true. NONE
 * logs nothing.
 */
fun makeLoggingInterceptor(isDebug: Boolean): HttpLoggingInterceptor {
    val logging = HttpLoggingInterceptor()
    logging.level = if (isDebug)
        HttpLoggingInterceptor.Level.BODY
    else
        HttpLoggingInterceptor.Level.NONE
    // keep the session token out of the logs
    logging.redactHeader("PELDAVIK-SDK-TOKEN")
    return logging
}

/**
 * The result is the first desiredComputedSizeCharacters characters followed by "...", so it is
 * three characters longer than the limit. For example, "abcdefgh".ellipsis(5) gives "abcde...".
 * Strings no longer than the limit come back unchanged.
 */
fun String.ellipsis(desiredComputedSizeCharacters: Int): String {
    return if (length > desiredComputedSizeCharacters) {
        String(toCharArray()).replaceRange(desiredComputedSizeCharacters, length, "...")
    } else {
        this
    }
}

/**
 * Adds the SDK identification headers to every outgoing request, then any custom headers from the
 * SDK core. The version header joins the build's major, minor and patch numbers; for example, 1, 2
 * and 3 give "ANDROID_1.2.3". The token and email headers are sent as empty strings until a user
 * is set up.
 */
fun headersInterceptor(chain: Interceptor.Chain): Response {
    val newRequest = chain.request().newBuilder()
    val customHeaders = PeldavikCore.getCustomHeader()
    val version = BuildConfig.CHAT_CORE_VERSION_MAJOR.toString() +
            "." + BuildConfig.CHAT_CORE_VERSION_MINOR + "." + BuildConfig.CHAT_CORE_VERSION_PATCH

    newRequest
            .addHeader("PELDAVIK-SDK-APP-ID", PeldavikCore.getAppId())
            .addHeader("PELDAVIK-SDK-TOKEN", if (PeldavikCore.hasSetupUser()) PeldavikCore.getToken() else "")
            .addHeader("PELDAVIK-SDK-USER-EMAIL", if (PeldavikCore.hasSetupUser()) PeldavikCore.getPeldavikAccount().email else "")
            .addHeader("PELDAVIK-SDK-VERSION", "ANDROID_$version")
            .addHeader("PELDAVIK-SDK-PLATFORM", "ANDROID")
            .addHeader("PELDAVIK-SDK-DEVICE-BRAND", Build.MANUFACTURER)
            .addHeader("PELDAVIK-SDK-DEVICE-MODEL", Build.MODEL)
            .addHeader("PELDAVIK-SDK-DEVICE-OS-VERSION", BuildVersionUtil.OS_VERSION_NAME ?: "UNKNOWN")

    // Each custom JSON key becomes a header with its value's toString(). A key whose value cannot
    // be read is logged and skipped. Since addHeader appends, a custom header with the same name
    // as a built-in one is sent twice.
    customHeaders?.apply {
        val keys = keys()
        while (keys.hasNext()) {
            val key = keys.next()
            try {
                val value = get(key)
                newRequest.addHeader(key, value.toString())
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
    }

    return chain.proceed(newRequest.build())
}

/**
 * Downloads url into a file named fileName, at a path chosen by PeldavikFileUtil and the isPrivate
 * flag. It emits that File once and then completes. Work starts on subscription and runs on
 * whatever scheduler the caller subscribes on. A null url or fileName fails through the error
 * path, with the URL attached as the last cause.
 */
fun PeldavikApi.downloadChatFiles(context: Context, url: String?,
                                fileName: String?, listener: ChatAdapter.OnChatAdapterInteractionListener?, isPrivate: Boolean = false): Observable<File> {
    return Observable.create({ subscriber ->
        val interceptor = makeLoggingInterceptor(PeldavikCore.getChatConfig().isEnableLog)
        // A fresh client is built per subscription. The headers interceptor is added before the
        // logging one, so the log shows the final headers, with the token redacted by
        // makeLoggingInterceptor.
        val client = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(Interceptor { chain -> headersInterceptor(chain) })
                .addInterceptor(interceptor)
                .build()
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        var response: Response? = null
        try {
            val file: File
            try {
                // The output file is opened before the response status is checked. Any failure in
                // this block, including a failed connection or path, is rethrown with the URL
                // attached.
                response = client.newCall(Request.Builder()
                        .url(url!!)
                        .build()).execute()
                val path = PeldavikFileUtil.generateFilePath(context, fileName!!, isPrivate)
                file = File(path)
                outputStream = FileOutputStream(file.path)
            } catch (e: Exception) {
                throw OnErrorThrowable.from(OnErrorThrowable.addValueAsLastCause(e, url))
            }

            try {
                // A non-2xx response is turned into an IOException so it reaches the subscriber as
                // an error, just like a stream failure.
                if (!response!!.isSuccessful) throw IOException()
                val body = response.body!!
                val fileSize = body.contentLength()
                inputStream = body.byteStream()
                val data = ByteArray(4096)
                var total: Long = 0
                var count = 0
                while (inputStream!!.read(data).also { count = it } != -1) {
                    total += count.toLong()
                    // Progress is reported only when the body length is known; OkHttp gives -1
                    // when it is not. For example, after 2048 of 8192 bytes the listener receives
                    // 25.
                    if (fileSize > 0 && listener != null) {
                        listener.onProgress((total * 100 / fileSize).toInt())
                    }
                    outputStream!!.write(data, 0, count)
                }
                outputStream!!.flush()
                subscriber.onNext(file)
                subscriber.onCompleted()
            } catch (e: Exception) {
                throw OnErrorThrowable.from(OnErrorThrowable.addValueAsLastCause(e, url))
            }
        } finally {
            // Streams are closed whether the download succeeded or failed. The response is closed
            // as well to release its connection.
            try {
                outputStream?.close()
                inputStream?.close()
            } catch (e: IOException) {
                Timber.e(e)
            }
            response?.close()
        }
    }, Emitter.BackpressureMode.BUFFER)
}

/**
 * Takes the text after "user_id_", or the whole string if that marker is absent, and maps its
 * first character's code modulo 4 to one of four bar colours. For example, "user_id_a" gives 97 %
 * 4 = 1, which is the second colour. An empty remainder throws because index 0 does not exist.
 */
fun String.getBarColorReply(): Int {
    val str = this.substringAfter("user_id_")
    val peldavikId = str.toCharArray()[0].code % 4

    return when(peldavikId) {
        0 -> Color.parseColor("#FF9736")
        1 -> Color.parseColor("#C199ED")
        2 -> Color.parseColor("#3EB5ED")
        3 -> Color.parseColor("#99E020")
        else -> -1
    }
}

/**
 * Builds the replied-to comment from flat "replied_comment_*" keys. Every required key uses a get
 * call, so a missing key throws JSONException and the function returns null. The timestamp is
 * optional and defaults to "0", meaning the epoch. The payload is optional and defaults to an
 * empty string.
 */
fun JSONObject.getCustomReplyTo(): PeldavikComment? {
    return try {
        val peldavikComment = PeldavikComment()
        peldavikComment.id = getInt("replied_comment_id").toLong()
        peldavikComment.uniqueId = getString("replied_comment_unique_id")
        peldavikComment.message = getString("replied_comment_message")
        peldavikComment.sender = getString("replied_comment_sender_username")
        peldavikComment.senderEmail = getString("replied_comment_sender_email")
        peldavikComment.rawType = getString("replied_comment_type")
        peldavikComment.time = Date(optString("replied_comment_timestamp", "0").toLong())
        peldavikComment.setExtraPayload(optString("replied_comment_payload"))
        peldavikComment
    } catch (e: JSONException) {
        Timber.e(e)
        null
    }
}

/**
 * Highlighted comments take priority over plain ones. Within each group, the current user's
 * comments get the right-side bubble and others get the left-side one.
 */
fun getHighlightCommentDrawable(comment: PeldavikComment): Int {
    return when {
        comment.isHighlighted && comment.isMyComment -> {
            R.drawable.peldavik_bubble_chat_right_highlight
        }
        comment.isHighlighted && !comment.isMyComment -> {
            R.drawable.peldavik_bubble_chat_left_highlight
        }
        comment.isMyComment -> {
            R.drawable.peldavik_bubble_chat_right
        }
        else -> {
            R.drawable.peldavik_bubble_chat_left
        }
    }
}

fun Context.getColorByCompat(color: Int): Int = ContextCompat.getColor(this, color)

fun Context.getDrawable(drawable: Int) {
    AppCompatResources.getDrawable(this, drawable)
}

/**
 * Each index is non-unique and created only if it does not exist yet, so running this on every
 * database open does not fail. The composite indexes list room_id first, so they also serve
 * lookups on room_id alone.
 */
fun SQLiteDatabase.createCommentIndex() {
    createIndex("comments_room_id_hard_deleted", "comments",
            false, true, "room_id", "hard_deleted")

    createIndex("comments_room_id_hard_deleted_time", "comments",
            false, true, "room_id", "hard_deleted", "time")

    createIndex("comments_time", "comments", false, true,
            "time")
}

/**
 * The image is downloaded into private storage on the IO scheduler and loaded on the main thread
 * with loadImage's non-private options. Errors are only logged, so the view keeps whatever it
 * showed before.
 */
fun ImageView.downloadProfileImage(url: String, fileName: String) {
    PeldavikApi.getInstance().downloadChatFiles(context, url, fileName, null,true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ file ->
                    loadImage(file)
                }, { throwable -> Timber.e(throwable) })
}

/**
 * The creator name becomes the localized "you" label when the comment was sent by the current
 * user. Both ids are the comment id narrowed from Long to Int.
 */
fun PeldavikComment.mapToMediaViewer(context: Context, locale: String, file: File?, url: String?, type: MediaType): MediaPreview {
    val sender = if(this.senderEmail == UserData.getInstance().peldavikUserId) context.getStringRes(R.string.label_you) else this.sender
    return MediaPreview(this.id.toInt(), CreatorMedia(this.senderAvatar, sender, sender),
        Media(this.id.toInt(), url = url, file = file, type = type), this.time)
}

/**
 * Returns the trimmed text between "[file]" and "[/file]". For example, "[file] a.png [/file]"
 * gives "a.png". If the markers are missing, the substring calls fall back to the whole message.
 */
fun PeldavikComment.getUrlAttachment(): String{
    return this.message.substringAfter("[file]").substringBefore("[/file]").trim()
}

/**
 * Maps the TimeAgo bucket to a label. Today and yesterday get a capitalized word plus HH:mm, and
 * the last seven days get the weekday name plus HH:mm. Anything older gets a full dd/MM/yy, HH:mm
 * date.
 */
fun Date.getMediaTimestamp(context: Context, locale: String): String {
    val dateTime = with(DateFormatter) { "HH:mm".simpleDateFormat2 }.format(this)
    return when (DateFormatter.timeAgo(this, Date())) {
        is TimeAgo.Second, is TimeAgo.Hours.Today, is TimeAgo.Days.SameDay ->
            "${context.getStringRes(R.string.label_today).capitalizeWords()}, $dateTime"
        is TimeAgo.Hours.Yesterday, is TimeAgo.Days.OneDayAgo ->
            "${context.getStringRes(R.string.label_yesterday).capitalizeWords()}, $dateTime"
        is TimeAgo.Days.Last7Day ->
            "${with(DateFormatter) { "EEEE".simpleDateFormat2 }.format(this)}, $dateTime"
        else -> {
            with(DateFormatter) { "dd/MM/yy, HH:mm".simpleDateFormat2 }.format(this)
        }
    }


}

/**
 * The size check is needed because zip stops at the shorter list; without it, [1, 2] and [1, 2, 3]
 * would compare equal.
 */
fun <T> isEqual(first: List<T>, second: List<T>): Boolean {
    if (first.size != second.size) {
        return false
    }

    return first.zip(second).all { (x, y) -> x == y }
}


/**
 * Each entry is an email that is either subscribed to or unsubscribed from online-presence events,
 * depending on status.
 */
fun List<String>.subscribeOnlinePresence(status: Boolean = true){
    this.forEach { emails ->
        if(status) PeldavikPusherApi.getInstance().subscribeUserOnlinePresence(emails) else PeldavikPusherApi.getInstance().unsubscribeUserOnlinePresence(emails)
    }
}

/**
 * The checks run in order, so a comment flagged as more than one kind resolves as image first,
 * then video, then audio. Anything else becomes FILE.
 */
fun PeldavikComment.getCustomTypeFileAttachment(): PeldavikComment.Type {
    return when {
        this.isImage -> PeldavikComment.Type.IMAGE
        this.isVideo -> PeldavikComment.Type.VIDEO
        this.isAudio -> PeldavikComment.Type.AUDIO
        else -> PeldavikComment.Type.FILE
    }
}

/**
 * Merges direct messages by id, optionally after clearing the list. A match is overwritten only
 * when its targetId is also equal; an incoming item with the same id but a different target is
 * dropped. Finally, the list is rebuilt ordered by lastCommentAt, newest first.
 */
fun MutableList<DirectMessage>.addOrUpdateDM(dms: List<DirectMessage>, clear: Boolean = false){
    if (clear) this.clear()
    dms.forEach {d ->
        val prev = find { it.id == d.id }

        if(prev != null) {
            if(prev.targetId == d.targetId){
                this[indexOf(prev)] = d
            }
        }else{
            // For an appended item, a null lastActiveDescription is stored as an empty string.
            d.lastActiveDescription = find { it.id == d.id }?.lastActiveDescription ?: d.lastActiveDescription ?: ""
            add(d)
        }
    }

    val filtered = this.sortedByDescending { it.lastCommentAt }

    this.clear()
    this.addAll(filtered)

}

/**
 * Any count whose decimal text has more than two characters is shown as "99+". For example, 100
 * gives "99+" and 99 gives "99".
 */
fun ChatRoom.unreadMessageFormat(): String {
    return if (this.unreadCount.toString().length > 2) {
        "99+"
    } else {
        this.unreadCount.toString()
    }
}

/**
 * Null domain fields get fixed defaults in the entity. Text fields become "", creatorId becomes 0,
 * isJoined and isPublic become true, totalParticipant becomes 1, and the suspended, banned and
 * official flags become false. The last-message fields come from lastInfo and are empty when it is
 * null.
 */
fun ChatRoom.toEntity() = com.peldavik.chat.data.payload.db.entities.ChatRoom(id, title ?: "", creatorId ?: 0L,
    creator ?: "", location ?: "", avatarUrl ?: "", gameName, platform, isJoined ?: true,
    isPublic ?: true, invitationUrl, maxParticipant, totalParticipant ?: 1, hasAvailable,
    unreadCount, isMuted, isSuspended ?: false, isBanned ?: false,
    uniqueId = uniqueId ?: "", lastChannelName = lastInfo?.channelName ?: "",
    message = lastInfo?.message ?: "", type = lastInfo?.type ?: "",
    time = lastInfo?.lastCommentAt, isOfficial = isOfficial ?: false,
    caption = caption, totalActiveParticipant = totalActiveMember,
    totalBannedParticipant = totalBannedParticipant,
    totalSuspendedParticipant = totalSuspendedParticipant,
    totalRequestJoin = totalRequestJoin,
    notificationStatus = notificationStatus,
    pinnedAt = pinnedAt)

/**
 * Null fields become empty strings. A null visibility becomes public, and a null participant limit
 * becomes 0.
 */
fun ChatRoom.toUpdateRequest() = UpdateRoomRequest(
        name = title ?: "", game = gameName ?: "", platform = platform ?: "",
    location = location ?: "",
        avatar = avatar ?: "", isPublic = isPublic ?: true,
        caption = caption, participantLimit = maxParticipant ?: 0
)

/**
 * Only replaces participants that are already in the list, matched by id. Unknown participants are
 * not added and the order is kept.
 */
fun MutableList<Participant>.updateParticipant(participants: List<Participant>){
    participants.forEach { d->
        val prev = find { it.id == d.id }
        if(prev != null) {
            if(prev.id == d.id){
                this[indexOf(prev)] = d
            }
        }
    }
}

/**
 * Merges by id like the other addOrUpdate helpers but never sorts, so new channels stay at the
 * end.
 */
fun MutableList<Channel>.addOrUpdateChannel(channels: List<Channel>){
    channels.forEach {d ->
        val prev = find { it.id == d.id }
        if(prev != null) {
            this[indexOf(prev)] = d
        }else{
            add(d)
        }
    }

}

/**
 * Games are merged by id and then sorted by title as given, which makes the sort case-sensitive.
 */
fun MutableList<Game>.addOrUpdateGame(games: List<Game>, sort: Boolean = true){
    games.forEach {d ->
        val prev = find { it.id == d.id }
        if(prev != null) {
            if(prev.id == d.id){
                this[indexOf(prev)] = d
            }
        }else{
            add(d)
        }
    }

    if(sort && size > 1) sortBy { it.title }
}

/**
 * Platforms are merged by id and then sorted by title, case-sensitively.
 */
fun MutableList<GamePlatform>.addOrUpdateGamePlatform(platforms: List<GamePlatform>, sort: Boolean = true){
    platforms.forEach {d ->
        val prev = find { it.id == d.id }
        if(prev != null) {
            if(prev.id == d.id){
                this[indexOf(prev)] = d
            }
        }else{
            add(d)
        }
    }

    if(sort && size > 1) sortBy { it.title }
}

/**
 * Points match by name ignoring case. On a match, the existing name is kept and only the value is
 * replaced. For example, an existing "Gold"=10 merged with "GOLD"=25 becomes "Gold"=25.
 */
fun MutableList<Point>.addOrUpdatePoint(points: List<Point>){
    points.forEach {d ->
        val prev = find { it.name.lowercase(Locale.getDefault()) == d.name.lowercase(Locale.getDefault()) }
        if(prev != null) {
            this[indexOf(prev)] = Point(prev.name, d.point)
        }else{
            add(d)
        }
    }
}

/**
 * Users are matched on usersId and then sorted by lowercase user name whenever there is more than
 * one.
 */
fun MutableList<User>.addOrUpdateUser(users: List<User>){
    users.forEach {d ->
        val prev = find { it.usersId == d.usersId }
        if(prev != null) {
            if(prev.usersId == d.usersId){
                this[indexOf(prev)] = d
            }
        }else{
            add(d)
        }
    }

    if(size > 1) sortBy { it.userName.lowercase(Locale.getDefault()) }
}

/**
 * Participants are merged by id and then ordered by lowercase user name.
 */
fun MutableList<Participant>.addOrUpdateParticipant(participants: List<Participant>){
    participants.forEach { d->
        val prev = find { it.id == d.id }
        if(prev != null) {
            if(prev.id == d.id){
                this[indexOf(prev)] = d
            }
        }else{
            add(d)
        }
    }

    if(size> 1 ) sortBy { it.userName.lowercase(Locale.getDefault()) }
}

/**
 * The JVM name is needed because this function and the extension above would otherwise compile to
 * the same static signature taking two lists.
 */
@JvmName("addOrUpdateParticipantInto")
fun addOrUpdateParticipant(writeTo: MutableList<Participant>, readFrom: List<Participant>) =
    writeTo.addOrUpdateParticipant(readFrom)

/**
 * After merging by id, the list is rebuilt as the current user first, then creators, then everyone
 * else sorted by lowercase user name. The first two groups keep their existing relative order.
 */
fun MutableList<Participant>.addOrUpdateParticipantAndSortCreator(participants: List<Participant>, peldavikUserId: String){
    participants.forEach { d ->
        val prev = find { it.id == d.id }
        if(prev != null) {
            if(prev.id == d.id){
                this[indexOf(prev)] = d
            }
        }else{
            add(d)
        }
    }

    val isMe = filter { it.peldavikUserId == peldavikUserId }
    val creator = filter { it.isCreator() && it.peldavikUserId != peldavikUserId }
    val others = filter { !it.isCreator() && it.peldavikUserId != peldavikUserId }.sortedBy { it.userName.lowercase() }

    clear()
    addAll(isMe + creator + others)
}

/**
 * Applies the same three-group order as addOrUpdateParticipantAndSortCreator without merging
 * anything first.
 */
fun MutableList<Participant>.sortParticipantFromCreator(peldavikUserId: String){
    val isMe = this.filter { it.peldavikUserId == peldavikUserId }
    val creator = this.filter { it.isCreator() && it.peldavikUserId != peldavikUserId }
    val others = this.filter { !it.isCreator() && it.peldavikUserId != peldavikUserId }.sortedBy { it.userName.lowercase() }

    clear()
    addAll(isMe + creator + others)
}

/**
 * Sorts channels by type string and then by lowercase name. It then swaps the general text channel
 * into index 0 and the general voice channel into the index equal to the number of non-voice
 * channels. For example, with three text and two voice channels, the general voice channel moves
 * to index 3. Because these are swaps, each displaced channel moves to the vacated slot.
 */
fun MutableList<Channel>.sortByTypeThenName() {
    sortWith(compareBy({ it.type },{ it.name.lowercase() }))

    try {
        val generalChannelText = find { it.isGeneralChannel == true && !it.isVoiceChannel() }
        val generalChannelVoice = find { it.isGeneralChannel == true && it.isVoiceChannel() }

        if (generalChannelText != null) swap(indexOf(generalChannelText), 0)
        if (generalChannelVoice != null) swap(indexOf(generalChannelVoice), filter { !it.isVoiceChannel() }.size)
    } catch (e: Exception) {
        Timber.e(e)
    }
}

/**
 * Ban and suspension dates are converted by DateUtil only when present; otherwise the entity gets
 * null.
 */
fun Participant.toEntity(roomId: Long): RoomParticipant = RoomParticipant(id, roomId, userName, avatar ?: "",
    dgUserId, peldavikUserId, role ?: "", bannedAt?.let { DateUtil.setBanSuspendDate(it) },
    suspendedAt?.let { DateUtil.setBanSuspendDate(it) })

/**
 * Only id, isChannel and uniqueId are set. Every other field keeps the PeldavikChatRoom default.
 */
fun com.peldavik.chat.data.payload.db.entities.Channel.toPeldavikChatRoom(): PeldavikChatRoom = PeldavikChatRoom().apply {
    // roomId is read from the channel entity, because inside apply the receiver is the new
    // PeldavikChatRoom.
    id = roomId
    isChannel = true
    // The label is required because PeldavikChatRoom has its own uniqueId, which would otherwise
    // shadow the entity's.
    uniqueId = this@toPeldavikChatRoom.uniqueId
}

/**
 * A null uniqueId is stored as an empty string. All other fields are copied positionally, so this
 * argument order must match the entity's constructor.
 */
fun Channel.toEntity(): com.peldavik.chat.data.payload.db.entities.Channel = com.peldavik.chat.data.payload.db.entities.Channel(id,
    name,
    channelRoomId,
    dgRoomId,
    uniqueId ?: "",
    unreadCounts,
    isPublic,
    isChatable,
    isParticipant,
    canChat,
    type,
    isGeneralChannel)

/**
 * Parses with compact mode, which separates block elements by a single newline rather than the
 * blank line that the no-argument overload's legacy mode produces.
 */
fun String.fromHtml(languageCode: Boolean): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
} else {
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

/**
 * Adds the room only when the store does not already contain it. A room that is already present is
 * left as stored.
 */
fun PeldavikChatRoomStore.addOrUpdateRoom(peldavikChatRoom: PeldavikChatRoom) {
    if (!isContains(peldavikChatRoom)) {
        add(peldavikChatRoom)
    }
}

/**
 * The anonymous TypeToken subclass keeps the full generic type of T at runtime. This lets a type
 * like List<Foo> deserialize into Foo elements instead of maps.
 */
inline fun <reified T> Gson.fromJson(json: String) = try {
    fromJson<T>(json, object: TypeToken<T>(){}.type)
} catch (e: Exception) {
    emptyList<Any>()
}

/**
 * The isRegistered check avoids EventBus's exception on registering a subscriber twice. A null
 * subscriber is ignored.
 */
fun EventBus.registerGracefully(subscriber: Any?) {
    if (subscriber != null) {
        if (!isRegistered(subscriber)) {
            register(subscriber)
        }
    }
}

/**
 * Unregistering only when registered keeps repeated or early calls from EventBus complaints. A
 * null subscriber is ignored.
 */
fun EventBus.unregisterGracefully(subscriber: Any?) {
    if (subscriber != null) {
        if (isRegistered(subscriber)) {
            unregister(subscriber)
        }
    }
}

/**
 * A null size counts as 0. Each larger unit divides the previous one by 1024. For example, 3145728
 * bytes gives 3072.0 KB and 3.0 MB.
 */
fun getSize(size: Int?): Double {
    return size?.toDouble() ?: 0.0
}

fun getSizeInKb(size: Int?): Double {
    return getSize(size).div(1024)
}

fun getSizeInMb(size: Int?): Double {
    return getSizeInKb(size).div(1024)
}

fun getSizeInGb(size: Int?): Double {
    return getSizeInMb(size).div(1024)
}

fun getSizeInTb(size: Int?): Double {
    return getSizeInGb(size).div(1024)
}

/**
 * The placeholder set depends on isPrivate, and an isPrivate of null leaves the options null, so
 * no load is started. A non-empty String is wrapped by getGlideUrl to carry the User-Agent header.
 * Other values, such as a File or a resource id, go to Glide as is.
 */
fun ImageView.loadImage(any: Any? = R.drawable.img_q_dg_placeholder, isPrivate: Boolean? = false){
    val options = if (isPrivate != null) {
        if (isPrivate) RequestOptions()
            .placeholder(R.drawable.ic_image_placeholder)
            .error(R.drawable.img_q_dg_placeholder)
            .dontAnimate()
        else
            RequestOptions()
            .placeholder(R.drawable.img_q_dg_placeholder)
            .error(R.drawable.img_q_dg_placeholder)
            .dontAnimate()
    } else {
        null
    }

    val data = if (any is String && any.isNotEmpty()) any.getGlideUrl() else any
    options?.let {
        GlideProvider.getInstance().getRequestManager()
                .applyDefaultRequestOptions(it)
                .asBitmap()
                .load(data)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(this)
    }
}

/**
 * Delegates to loadImage with its non-private options.
 */
fun ImageView.setProfileImage(file: File?) {
    loadImage(any = file)
}

/**
 * This always loads, using the room placeholder while the image is in progress and a solid colour
 * resource on error.
 */
fun ImageView.loadImageRooms(any: Any? = R.drawable.img_q_dg_placeholder){
    val options = RequestOptions()
            .placeholder(R.drawable.img_q_dg_placeholder)
            .error(R.color.grey_1b1d21)
            .dontAnimate()
    GlideProvider.getInstance().getRequestManager()
            .applyDefaultRequestOptions(options)
            .asBitmap()
            .load(any)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(this)
}

/**
 * This uses Glide directly rather than GlideProvider, so the provider's request manager and
 * default options do not apply.
 */
fun ImageView.loadImageGif(integer: Int? = R.drawable.img_q_loading){
    Glide.with(this.context).asGif().load(integer).into(this)
}

/**
 * Both listener methods return false, so Glide still puts the bitmap or the error drawable into
 * the view after the callback runs.
 */
fun ImageView.loadImageLink(url: String?, onSuccessLoad: (() -> Unit)? = null, onErrorLoad: (() -> Unit)? = null){
    val options = RequestOptions()
            .error(R.drawable.ic_q_compass)
            .dontAnimate()

    GlideProvider.getInstance().getRequestManager()
            .applyDefaultRequestOptions(options)
            .asBitmap()
            .load(url)
            .listener(object: RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    onErrorLoad?.invoke()
                    return false
                }

                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?,
                                             isFirstResource: Boolean): Boolean {
                    onSuccessLoad?.invoke()
                    return false
                }
            })
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(this)
}

/**
 * The tint reflects isEnabled at call time, so it must be called again whenever the button is
 * enabled or disabled.
 */
fun Button.toggleBackgoundTintListColor() {
    backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context,
                    if (isEnabled) R.color.red_d0021b
                    else R.color.red_d0021b_opacity_30)
    )
}

/**
 * The text colour reflects isEnabled at call time, so it must be called again after the enabled
 * state changes.
 */
fun Button.toggleSetTextColor() {
    setTextColor(ContextCompat.getColor(context,
            if (this.isEnabled) R.color.fontPrimary
            else R.color.white_opacity_30)
    )
}

fun AppCompatButton.toggleSetTextColor() {
    setTextColor(ContextCompat.getColor(context,
            if (isEnabled) R.color.fontPrimary
            else R.color.white_opacity_30)
    )
}

/**
 * Every non-null compound drawable is tinted with SRC_IN, so only its shape keeps the new colour;
 * missing drawables are skipped.
 */
fun TextView.setTextViewDrawableColor(color: Int) {
    for (drawable in this.compoundDrawables) {
        drawable?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
    }
}

/**
 * Filters participants by a status keyword based on the ban and suspension timestamps. "active"
 * requires both to be null. An unknown keyword returns the list itself, not a copy. The calls
 * inside use the standard lambda filter, not this overload.
 */
fun MutableList<Participant>.filter(type: String): List<Participant> = when (type) {
    "suspended" -> filter { it.suspendedAt != null }
    "unsuspended" -> filter { it.suspendedAt == null }
    "active" -> filter { it.suspendedAt == null && it.bannedAt == null }
    "banned" -> filter { it.bannedAt != null }
    "unbanned" -> filter { it.bannedAt == null }
    else -> this
}

/**
 * Disposing only when not already disposed keeps repeated calls harmless.
 */
fun CompositeDisposable.disposeComposite(){
    if (!this.isDisposed) this.dispose()
}

val Channel.isVoice: Boolean get() = type == "voice"

/**
 * The configuration is copied before the locale is set, so this context's own resources are not
 * changed. The string is then read from a new context built for that locale.
 */
@Suppress("DEPRECATION")
fun Context.getStringByLocale(@StringRes stringRes: Int, locale: Locale = Locale(Utils.getAppLocaleString()), vararg formatArgs: Any?): String {
    val conf = Configuration(this.resources.configuration)
    conf.setLocale(locale)
    val localizedContext: Context = this.createConfigurationContext(conf)

    return localizedContext.resources.getString(stringRes, *formatArgs)
}

/**
 * Only the exact tags "<b>" and "</b>" are rewritten, so a bold tag carrying attributes keeps its
 * original colour.
 */
fun String.chatBotRender(): String {
    var text = this
    val regex = Regex("<b>")
    val regex2 = Regex("</b>")

    text = regex.replace(text, "<b><font color = #ffffff>")
    text = regex2.replace(text, "</font></b>")

    return text
}

/**
 * The anchors make the pattern cover the whole text. So this returns true for empty text or any
 * character other than a word character, a hyphen or a space. For example, "My Room-1" gives false
 * and "Room!" gives true. Java's \w is ASCII-only here, so accented letters also give true.
 */
fun Editable.isNotCorrectRoomNameFormat(): Boolean {
    val rgx = "^[-\\w ]+$"

    return this.contains(Regex(rgx)).not()
}

/**
 * This works like the Fragment version but uses this activity directly. It returns the configured
 * snackbar without showing it.
 */
fun AppCompatActivity.createCustomSnackBar(message: String? = "", color: Int, location: Int): Snackbar {
    val snack = Snackbar.make(findViewById(android.R.id.content), message!!, Snackbar.LENGTH_SHORT)
    val colorSnackBar =  ContextCompat.getColor(this, color)
    snack.view.setBackgroundColor(colorSnackBar)

    // stretch the snackbar to full width and place it at the given gravity
    val snackBarView = snack.view
    val lp = snackBarView.layoutParams as FrameLayout.LayoutParams
    lp.width = FrameLayout.LayoutParams.MATCH_PARENT
    lp.gravity = location
    snack.view.layoutParams = lp

    val textView = snack.view.findViewById<TextView>(R.id.snackbar_text)
    textView.gravity = Gravity.CENTER
    textView.textAlignment = View.TEXT_ALIGNMENT_CENTER

    return snack
}

/**
 * Shows a confirmation dialog with a custom layout. Each button's visibility and text are set from
 * the arguments. The negative button only dismisses, while the positive button runs onPositive
 * before dismissing. The cancelable flag controls whether back or an outside tap closes it.
 */
fun Context.showAlertDialog(
        title: String,
        message: String,
        setPositiveText: String? = resources.getString(R.string.main_ok_dialog_permission),
        setNegativeText: String? = resources.getString(R.string.main_cancel_label),
        showPositive: Boolean = true,
        showNegative: Boolean = true,
        cancelable: Boolean = true,
        onPositive: (() -> Unit)? = null
) {
    val dialogView = LayoutInflater.from(this).inflate(R.layout.fragment_dialog_confirmation, null)
    val dialogBuilder = AlertDialog.Builder(this).setView(dialogView).setCancelable(cancelable)
    val alert = dialogBuilder.create()

    dialogView.findViewById<TextView>(R.id.tv_title).text = title
    dialogView.findViewById<TextView>(R.id.tv_message).text = message

    val btnNo: MaterialButton = dialogView.findViewById(R.id.btn_no)
    btnNo.isVisible = showNegative
    btnNo.text = setNegativeText
    btnNo.setOnClickListener {
        alert.dismiss()
    }

    val btnYes: MaterialButton = dialogView.findViewById(R.id.btn_yes)
    btnYes.text = setPositiveText
    btnYes.isVisible = showPositive

    alert.dismiss()

    btnYes.setOnClickListener {
        onPositive?.invoke()
        alert.dismiss()
    }
    // The transparent window background lets the inflated layout's own background form the
    // dialog's visible shape.
    alert.window?.setBackgroundDrawableResource(R.color.transparent)
    alert.show()
}
