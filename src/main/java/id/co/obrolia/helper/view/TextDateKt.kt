package id.co.obrolia.helper.view

import android.text.style.ClickableSpan
import java.util.Date

/**
 * Extension forms of TextSpanHelper.applyClickableSpan and DateFormatter.formatDateSlash, as the
 * tournament create step two calls them.
 */
fun CharSequence.applyClickableSpan(subString: String, onClick: ClickableSpan): CharSequence =
    TextSpanHelper.applyClickableSpan(this, subString, onClick)

fun Date?.formatDateSlash(): String = DateFormatter.formatDateSlash(this)
