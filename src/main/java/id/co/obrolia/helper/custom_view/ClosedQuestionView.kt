/*
 * A yes/no question row whose constructor inflates its layout, sets the title from the first
 * styled attribute and wires the two answer views to setAnswer. setAnswer keeps the answer flag
 * and the selected state of both views in step. It reports each change to the listener given
 * through setYesNoListener, passing this view's id. Child views are looked up through
 * findCachedView and kept in viewCache.
 */
package id.co.obrolia.helper.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.IdRes
import app.animation2.HeightAnimationListener
import id.co.obrolia.R
import id.co.obrolia.helper.view.ContentHelper
import app.resources.StyleableAttrs
import id.co.obrolia.R.id as ViewIds

class ClosedQuestionView : LinearLayout {

    /** Yes/NO question answer listener */
    private var yesNoListener: HeightAnimationListener? = null
    /** Default value for the answer */
    private var answer = false

    /** Make an instance of [ClosedQuestionView] */
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
            context, attrs, defStyleAttr
    )

    /** Make an instance of [ClosedQuestionView] */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // In layout preview no inflation, attribute reads or listeners happen.
        if (!isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.layout_closed_question_view, this)

            val typedArray = context.obtainStyledAttributes(
                    attrs, StyleableAttrs.ClosedQuestionView, 0, 0
            )

            val title = ContentHelper.getTranslation(typedArray.getString(0))
            this.title = title
            findCachedView<TranslationTextView>(ViewIds.question_title).text = title

            typedArray.recycle()

            // answer starts false, so the no option shows selected and yes does not.
            findCachedView<TranslationTextView>(ViewIds.answer_yes).isSelected = answer
            findCachedView<TranslationTextView>(ViewIds.answer_no).isSelected = !answer

            bindAnswerListeners()
        }
    }

    private fun bindAnswerListeners() {
        findCachedView<TranslationTextView>(ViewIds.answer_yes).setOnClickListener { setAnswer(true) }
        findCachedView<TranslationTextView>(ViewIds.answer_no).setOnClickListener { setAnswer(false) }
    }

    /**
     * A tap on the option that is already chosen returns early without notifying. Example: with
     * answer false, tapping yes sets answer true, selects yes, deselects no and calls
     * onHeightEnd(id), and tapping no afterwards calls onHeightStart(id).
     */
    private fun setAnswer(response: Boolean) {
        if (response === answer) {
            return
        }

        answer = response

        findCachedView<TranslationTextView>(ViewIds.answer_yes).isSelected = answer
        findCachedView<TranslationTextView>(ViewIds.answer_no).isSelected = !answer

        if (answer) {
            yesNoListener?.onHeightEnd(id)
        } else {
            yesNoListener?.onHeightStart(id)
        }
    }

    /** Question title; reading it returns the title that was last set */
    var title: String? = null
        get() = field
        set(value) {
            field = value
            findCachedView<TranslationTextView>(ViewIds.question_title).text = value
        }

    /**
     * Setting answer listener. Better write it instead of nothing at all
     */
    fun setYesNoListener(closedQuestionListener: HeightAnimationListener) {
        yesNoListener = closedQuestionListener
    }

    /**
     * Find cache instance for every view binding
     */
    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * viewCache is declared below the constructors, but as a property initializer it runs before
     * any secondary constructor body, so lookups already work there. getOrPut computes again when
     * the stored value is null, so an id with no view is searched for on every call. The result is
     * cast to T without a check.
     */
    fun <T : View?> findCachedView(
            @IdRes id: Int,
    ) = viewCache.getOrPut(
            id
    ) {
        findViewById(id)
    } as T

}
