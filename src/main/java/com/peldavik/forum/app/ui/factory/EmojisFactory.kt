package com.peldavik.forum.app.ui.factory

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.peldavik.forum.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import overlay.BoosterModule

/**
 * Balloon.Factory lets the balloon library build this emoji popup on demand for a given context
 * and lifecycle.
 */
class EmojisFactory : Balloon.Factory() {

    /**
     * A new Balloon is built on every call. The lifecycle may be null and is passed to the builder
     * unchanged.
     */
    override fun create(context: Context, lifecycle: LifecycleOwner?): Balloon {

        context.resources.getDimensionPixelSize(R.dimen.padding)

        // Colour and layout resources are resolved against the passed context, so the popup
        // follows that context's theme.
        return Balloon.Builder(context)
            .p(R.layout.layout_custom_emojis)
            .u(Integer.MIN_VALUE)
            .n(Integer.MIN_VALUE)
            .b(ArrowOrientation.TOP)
            .d(ArrowPositionRules.ALIGN_ANCHOR)
            .c(0.5f)
            .e(0)
            .h(30f)
            .l(6)
            .g(BalloonAnimation.ELASTIC)
            .o(true)
            .f(ContextCompat.getColor(context, R.color.grey_2b2e34))
            .r(R.color.transparent_black_BF000000)
            .s(0f)
            .t(BoosterModule(0f))
            .j(true)
            .k(true)
            .i(true)
            .q(lifecycle)
            .a()
    }
}
