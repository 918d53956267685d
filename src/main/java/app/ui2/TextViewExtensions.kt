package app.ui2

import android.net.Uri
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.webkit.URLUtil
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * ✅ Sembunyikan teksview bila teksnya sudah kosong
 * metode ekstensi `AppCompatTextView` untuk sembunyikan visibilitas
 */
fun AppCompatTextView.hideIfBlank() {
    // Whitespace-only text also hides the view, because either check being true hides it.
    visibility = if (text.isNullOrEmpty() || text.isNullOrBlank()) View.GONE else View.VISIBLE
}

/**
 * Call after the text is final; a later setText replaces these spans.
 */
fun TextView.setLinkClickListener(listener: ((Map<String, String>) -> Unit)?) {
    // mengubah teks menjadi SpannableStringBuilder sehingga kita dapat mengedit tautan URL yang ditemukan selama iterasi
    val spannableText: SpannableStringBuilder = SpannableStringBuilder.valueOf(text)

    // mendapatkan daftar URI dari teks tampilan
    spannableText.getSpans(0, spannableText.length, URLSpan::class.java).forEach { span ->
        // menimpa setiap tautan URL dengan tautan klik yang disesuaikan dengan fungsionalitas yang disediakan
        spannableText.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Only http or https URLs produce a map; other links give an empty map.
                    // Missing query parameters become empty strings.
                    val map = if (URLUtil.isNetworkUrl(span.url)) {
                        val u = Uri.parse(span.url)
                        val slug = u.getQueryParameter("slug")
                        val type = u.getQueryParameter("product_type")
                        mapOf("slug" to (slug ?: ""), "type" to (type ?: ""), "url" to span.url)
                    } else emptyMap()
                    listener?.invoke(map)
                }
            },
            spannableText.getSpanStart(span),
            spannableText.getSpanEnd(span),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Removing the original span after copying its range drops the default URL handling, even
        // when listener is null.
        spannableText.removeSpan(span)
    }

    // kelas Spannable baru yang diperbarui ke dalam tampilan
    setText(spannableText)

    // mengatifkan tautan yang dapat diklik di dalam teks tampilan
    movementMethod = LinkMovementMethod.getInstance()
}
