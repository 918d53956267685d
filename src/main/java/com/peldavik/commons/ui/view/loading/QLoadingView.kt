package com.peldavik.commons.ui.view.loading

import android.content.Context
import android.util.AttributeSet
import com.peldavik.chat.R
import annotations.Generated
import pl.droidsonroids.gif.GifImageView

@Generated
class QLoadingView(
    context: Context,
    attrs: AttributeSet?
) : GifImageView(context, attrs) {

    init {
        // Set after the superclass constructor, so any image given in attrs is replaced.
        setImageResource(R.drawable.img_q_loading)
    }
}
