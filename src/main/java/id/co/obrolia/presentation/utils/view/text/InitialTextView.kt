/*
 * Shows only the initials of its text and can switch between three bundled fonts. The two-argument
 * constructor applies the first font. cycleTypeface moves through the same list and wraps back to
 * the start.
 */
package id.co.obrolia.presentation.utils.view.text

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import id.co.obrolia.R

class InitialTextView : AppCompatTextView {

    /**
     * Starts at 0, which matches the first font applied by the two-argument constructor.
     */
    private var typefaceIndex = 0

    /**
     * This constructor applies no typeface, so text uses the default font until cycleTypeface is
     * called.
     */
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if(isInEditMode) {
            // Placeholder text for the layout editor, which setText reduces to its initials.
            if(text.isNullOrEmpty()) text = "Lorem Ipsum"
        } else {
            typeface = typeFaces.first()
        }
    }

    fun cycleTypeface() {
        // Wraps around: with three fonts the index goes 0, 1, 2, 0.
        typefaceIndex = if(typefaceIndex < typeFaces.size - 1) typefaceIndex + 1 else 0
        typeface = typeFaces[typefaceIndex]
    }

    /**
     * The getter builds a new list on every access and loads all three fonts each time.
     */
    val typeFaces: MutableList<Typeface>
        get() {
            return mutableListOf<Typeface>().apply {
                add(ResourcesCompat.getFont(context, R.font.montserrat_regular)!!)
                add(ResourcesCompat.getFont(context, R.font.roboto_regular)!!)
                add(ResourcesCompat.getFont(context, R.font.dancing_script_regular)!!)
            }
        }

    // Shows only the initials of the first two words
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Null or blank text is ignored, so the previous text stays. Example: "Blue  Sky" gives
        // "BS", and "Sky" gives "S". Only spaces split words.
        if(!text.isNullOrBlank()) {
            val parts = text.toString().split(" ").filter { it.isNotEmpty() }
            super.setText("${if(parts.size > 1) "${parts[0].first()}${parts[1].first()}" else parts[0].first()}", type)
        }
    }
}
