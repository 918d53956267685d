/*
 * Cuts a TextView down to a set number of lines after layout and adds a clickable expand label
 * that brings back the full text. The first apply stores the original text in the view's tag, so
 * the click handler can still reach the untruncated string. Set the label, max lines and
 * expandable flag with the chained setters before calling apply, because apply reads them one
 * layout pass later.
 */
package expandabletext

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

class ExpandableTextView constructor(
    private val textView: TextView
) {
    private var maxLines: Int = 0
    private var expandText: String = ""
    private var expandable: Boolean = false

    fun apply() {
        // Only the first call stores the text, so a later apply cannot overwrite it with an
        // already truncated string.
        if (textView.tag == null) {
            textView.tag = textView.text
        }
        textView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself so the cut happens once per apply, because setting
                // the text causes another layout pass.
                textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Cut the text at the last allowed line and append a clickable expand text
                if (maxLines > 0 && textView.lineCount > this@ExpandableTextView.maxLines) {
                    val lineEndIndex = textView.layout.getLineEnd(maxLines - 1)
                    // getLineEnd gives the exclusive end of the last allowed line, and the cut
                    // moves back by the label length minus one. For example, an end of 120 and a
                    // 9-character label keep characters 0 to 111.
                    val text = textView.text.subSequence(
                        0,
                        lineEndIndex - expandText.length + 1
                    )
                        .toString() + "..." + expandText
                    textView.text = text
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    textView.setText(
                        buildSpannable(
                            SpannableString(textView.text.toString()),
                            textView,
                            lineEndIndex,
                            expandText,
                            expandable
                        ), TextView.BufferType.SPANNABLE
                    )
                } else {
                    // When no cut is needed, the text is reset to everything the layout holds as a
                    // plain string, which drops any spans.
                    val lineEndIndex = textView.layout.getLineEnd(textView.layout.lineCount - 1)
                    val text = textView.text.subSequence(0, lineEndIndex).toString()
                    textView.text = text
                }
            }
        })
    }

    /**
     * Makes the first occurrence of expandText a semibold link. If the label is missing, the
     * builder comes back with no span.
     */
    private fun buildSpannable(
        spanned: Spanned,
        view: TextView,
        maxLines: Int,
        expandText: String,
        expandable: Boolean
    ): SpannableStringBuilder {
        val input = spanned.toString()
        val ssb = SpannableStringBuilder(spanned)
        if (input.contains(expandText)) {
            ssb.setSpan(object : SemiboldLinkSpan(view.context) {
                override fun onClick(widget: View) {
                    // Restore the full text kept in the view's tag
                    view.setText(view.tag.toString(), TextView.BufferType.SPANNABLE)
                    view.invalidate()
                    if (!expandable) {
                        view.expandable()
                            .setExpandText(expandText)
                            .setMaxLines(maxLines)
                            .setExpandable(false)
                    }
                }
            }, input.indexOf(expandText), input.indexOf(expandText) + expandText.length, 0)
        }
        return ssb
    }

    fun getTextView() = textView

    fun setExpandText(expandText: String): ExpandableTextView {
        this.expandText = expandText
        return this
    }

    fun setMaxLines(maxLines: Int): ExpandableTextView {
        this.maxLines = maxLines
        return this
    }

    fun setExpandable(expandable: Boolean): ExpandableTextView {
        this.expandable = expandable
        return this
    }

    /**
     * The TextView.expandable extension calls this factory.
     */
    companion object Factory {
        fun create(textView: TextView) = ExpandableTextView(textView)
    }
}
