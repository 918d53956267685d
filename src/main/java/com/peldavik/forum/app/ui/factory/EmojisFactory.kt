/*
 * Builds the Balloon popup that shows the custom emoji layout on a dark rounded card over a dimmed
 * overlay. Any tap inside the popup, outside it or on the overlay closes it. When a lifecycle
 * owner is passed, the popup is tied to it.
 */
package com.peldavik.forum.app.ui.factory

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.peldavik.forum.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayCircle

class EmojisFactory : Balloon.Factory() {

    override fun create(context: Context, lifecycle: LifecycleOwner?): Balloon {

        context.resources.getDimensionPixelSize(R.dimen.padding)

        return Balloon.Builder(context)
            .setLayout(R.layout.layout_custom_emojis)
            .setWidth(Integer.MIN_VALUE)
            .setHeight(Integer.MIN_VALUE)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowPosition(0.5f)
            .setArrowSize(0)
            .setCornerRadius(30f)
            .setElevation(6)
            .setBalloonAnimation(BalloonAnimation.ELASTIC)
            .setIsVisibleOverlay(true)
            .setBackgroundColor(ContextCompat.getColor(context, R.color.grey_2b2e34))
            .setOverlayColorResource(R.color.transparent_black_BF000000)
            .setOverlayPadding(0f)
            .setOverlayShape(BalloonOverlayCircle(0f))
            .setDismissWhenOverlayClicked(true)
            .setDismissWhenTouchOutside(true)
            .setDismissWhenClicked(true)
            .setLifecycleOwner(lifecycle)
            .build()
    }
}
