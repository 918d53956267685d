package com.peldavik.forum.app.misc

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that starts collapsed to a few lines; a tap expands or collapses it and tells the listener
 * the new state and how many lines the text then takes.
 */
class SeeMoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    enum class State { COLLAPSED, EXPANDED }

    interface ChangeListener {
        fun onStateChange(state: State, lines: Int)
    }

    private var changeListener: ChangeListener? = null

    var state: State = State.COLLAPSED
        private set

    init {
        collapse()
        setOnClickListener {
            if (state == State.COLLAPSED) expand() else collapse()
            post { changeListener?.onStateChange(state, lineCount) }
        }
    }

    fun setChangeListener(listener: ChangeListener?) {
        changeListener = listener
    }

    fun collapse() {
        maxLines = COLLAPSED_LINES
        ellipsize = TextUtils.TruncateAt.END
        state = State.COLLAPSED
    }

    fun expand() {
        maxLines = Int.MAX_VALUE
        ellipsize = null
        state = State.EXPANDED
    }

    companion object {
        const val COLLAPSED_LINES = 4
    }
}
