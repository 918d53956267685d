package com.peldavik.commons.ui.view.loading

import android.content.Context
import android.util.AttributeSet
import res.DrawableIds
import annotations.Generated
import pl.droidsonroids.gif.GifImageView

@Generated
class QLoadingView(
    context: Context,
    attrs: AttributeSet?
) : GifImageView(context, attrs) {

    init {
        // Set after the superclass constructor, so any image given in attrs is replaced.
        setImageResource(DrawableIds.img_q_loading)
    }
}
