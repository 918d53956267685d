package id.co.obrolia.helper.custom_view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.google.android.material.bottomnavigation.BottomNavigationView
import id.co.obrolia.R
import kotlin.math.abs

class BottomNavigationViewWithIndicator : BottomNavigationView, BottomNavigationView.OnNavigationItemSelectedListener {

    /** The listener to determine if the indicator need to move or not */
    private var navigationListener: OnNavigationItemSelectedListener? = null

    /** Almost do nothing other than just paint the box when needed */
    private val indicatorPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorAccent)
    }
    /** Animator to make an animation transition when switching nav menu */
    private var indicatorAnimator: ValueAnimator? = null
    /** The rect sizing for an indicator */
    private val indicatorRect = RectF()
    /** Half of the indicator width */
    private val indicatorHalfWidth = resources.getDimensionPixelSize(R.dimen._24sdp).toFloat()
    /** Size container of indicator height */
    private val indicatorHeight = resources.getDimensionPixelSize(R.dimen._8sdp).toFloat()
    /** Size of bottom padding offset of every indicator*/
    private val indicatorBottomOffset = -(indicatorHeight / 2)

    /** Just make an instance of [BottomNavigationViewWithIndicator] */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The view registers itself so that every selection passes through
        // onNavigationItemSelected. The overridden public setter below only stores the caller's
        // listener, so registration must go through super.
        super.setOnNavigationItemSelectedListener(this)
    }

    /** Just make an instance of [BottomNavigationViewWithIndicator] */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context, attrs,
            defStyleAttr
    ) {
        // Same registration as the two-argument constructor. Without it the indicator never moves.
        super.setOnNavigationItemSelectedListener(this)
    }

    private fun cancelIndicatorAnimator(end: Boolean) = indicatorAnimator?.run {
        if (end) {
            end()
        } else {
            cancel()
        }

        removeAllUpdateListeners()
        indicatorAnimator = null
    }

    /**
     * Takes 300 ms plus up to 300 ms more, scaled by distance over width. For example, moving half
     * the view width takes 450 ms.
     */
    private fun calculateDuration(distance: Float) =
            (300L + (distance / width).coerceIn(0f, 1f) * 300L).toLong()

    /**
     * Start the animation transition for the indicator when a user click a navigation menu
     */
    private fun animateIndicatorTo(itemId: Int, animate: Boolean) {
        // Item positions are not known before layout. onAttachedToWindow places the indicator
        // after the first pre-draw.
        if (!isLaidOut) {
            return
        }

        // Cancelling leaves the rect where the old animation stopped, so the new animation starts
        // from that spot rather than jumping.
        cancelIndicatorAnimator(false)

        val itemView = findViewById<View>(itemId) ?: return
        val startX = indicatorRect.centerX()

        ValueAnimator.ofFloat(1f).run {
            addUpdateListener { animation ->
                updateIndicator(startX, itemView, animation)
            }
            interpolator = LinearOutSlowInInterpolator()
            val distance = abs(startX - getItemCenterX(itemView))
            // A zero duration moves the indicator straight to the item.
            duration = if (animate) calculateDuration(distance) else 0
            start()

            indicatorAnimator = this
        }
    }

    private fun getItemCenterX(itemView: View) = itemView.left + (itemView.width / 2f)

    /**
     * A fraction of 0 gives startValue and 1 gives endValue. For example, 0.5 between 100 and 300
     * gives 200.
     */
    private fun lerp(fraction: Float, startValue: Float, endValue: Float) =
            (fraction * endValue) + ((1 - fraction) * startValue)

    /** Indicator updater listener */
    private fun updateIndicator(
            startX: Float, itemView: View, animation: ValueAnimator
    ) {
        val centerX = lerp(animation.animatedFraction, startX, getItemCenterX(itemView))

        val width = indicatorHalfWidth
        // indicatorBottomOffset is negative, so the rect spans height - h/2 to height + h/2. The
        // pill is centred on the bottom edge, with half of it below the view.
        val top = height - indicatorBottomOffset - indicatorHeight
        val bottom = height - indicatorBottomOffset

        indicatorRect.set(centerX - width, top, centerX + width, bottom)
        invalidate()
    }

    /** Refresh every indicator draw */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // Before layout the rect has never been set.
        if (isLaidOut) {
            val cornerRadius = indicatorRect.height() / 2f
            canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, indicatorPaint)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Waits until children are positioned so the selected item's centre is real. This places
        // the indicator without animation.
        OneShotPreDrawListener.add(this) {
            moveIndicatorTo(selectedItemId, false)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Ending, rather than cancelling, leaves the indicator at its target. Clearing the update
        // listeners stops them touching the detached view.
        cancelIndicatorAnimator(true)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean =
            if (navigationListener?.onNavigationItemSelected(item) != false) {
                animateIndicatorTo(item.itemId, true)
                true
            } else {
                false
            }

    /**
     * Overriding this just for listener implementation
     */
    override fun setOnNavigationItemSelectedListener(
            listener: OnNavigationItemSelectedListener?
    ) {
        navigationListener = listener
    }

    companion object {

        /**
         * Call this function to indicate switching the nav menu transition
         */
        fun BottomNavigationViewWithIndicator.moveIndicatorTo(
                itemId: Int,
                animate: Boolean
        ) = animateIndicatorTo(itemId, animate)

    }

}
