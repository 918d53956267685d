/*
 * Builds styled or shortened text for views: colored and clickable spans over copies of the given
 * text, HTML parsed into Spanned, and strings cut to 100 characters. Spans go on a new
 * SpannableString, so the input CharSequence is left unchanged and callers use the returned value.
 */
package id.co.obrolia.helper.view

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import org.apache.commons.lang3.StringUtils

object TextSpanHelper {

    @JvmStatic
    fun highlightText(
        context: Context,
        fullText: CharSequence,
        textToColor: String,
        @ColorRes color: Int,
    ): CharSequence {
        val spannableString = SpannableString(fullText)
        // Only the first and last occurrences get the color. In "a-a-a" with "a", positions 0 and
        // 4 are colored but position 2 is not.
        if (fullText.toString().indexOf(textToColor) != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, color)),
                fullText.toString().indexOf(textToColor),
                fullText.toString().indexOf(textToColor) + textToColor.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Comparing the last index with the first keeps a single occurrence from getting a second
        // span.
        if (fullText.toString().lastIndexOf(textToColor) != -1 && fullText.toString().lastIndexOf(textToColor) != fullText.toString().indexOf(textToColor)) {
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, color)),
                fullText.toString().lastIndexOf(textToColor),
                fullText.toString().lastIndexOf(textToColor) + textToColor.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    @JvmStatic
    fun parseHtml(html: String?): Spanned {
        // Null yields an empty Spanned. API 24 and later pass the legacy mode flag, and earlier
        // versions use the one-argument call.
        return if (html == null) {
            SpannableString("")
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }
    }

    @JvmStatic
    fun truncateText(text: String): String {
        // Keeps the first 100 characters; shorter or empty text is returned unchanged.
        return if (StringUtils.isNotEmpty(text) && text.length > 100) {
            text.substring(0, 100)
        } else {
            text
        }
    }

    @JvmStatic
    fun applyClickableSpan(
        fullText: CharSequence,
        clickableText: String,
        clickableSpan: ClickableSpan
    ): CharSequence {
        // clickableText must occur in fullText, and only its first occurrence is made clickable.
        val spannableString = SpannableString(fullText)
        spannableString.setSpan(
            clickableSpan,
            fullText.toString().indexOf(clickableText),
            fullText.toString().indexOf(clickableText) + clickableText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
