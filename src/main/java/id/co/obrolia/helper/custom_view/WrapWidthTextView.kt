/*
 * Makes a text view whose measured width shrinks to its widest rendered line plus compound
 * padding, while keeping the height from the normal measurement.
 */
package id.co.obrolia.helper.custom_view

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

class WrapWidthTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Returns the largest line width, or 0 when there are no lines; for example, widths 120.4,
     * 200.2 and 90 give 200.2.
     */
    private fun maxLineWidth(layout: Layout): Float = (0 until layout.lineCount)
        .fold(0f) { acc, i ->
            acc.takeIf { layout.getLineWidth(i) <= acc } ?: layout.getLineWidth(i)
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Before a layout exists, the measurement from super is kept unchanged.
        layout ?: return

        // shrink the width to the widest line instead of the full wrapped width
        val width = ceil(maxLineWidth(layout)).toInt() + compoundPaddingLeft + compoundPaddingRight
        val height = measuredHeight
        setMeasuredDimension(width, height)
    }

}
