/*
 * Drives a swipe-to-reply gesture on RecyclerView rows: a row slides sideways, a round reply icon
 * grows in the gap behind it, and releasing past 100 dp reports the row's position through
 * showReplyView. ItemTouchHelper first calls getMovementFlags, which records the row view, then
 * onChildDraw on each frame, which installs a touch listener, moves the row until it reaches about
 * 130 dp and paints the icon. On finger up or cancel the listener sets swipeBack, so the next
 * convertToAbsoluteDirection returns 0 and the row returns instead of being swiped away.
 */
package com.peldavik.chat.app.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.peldavik.chat.R

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min

class CommentSwipeController(private val context: Context, private val swipeControllerActions: SwipeControllerActions) : ItemTouchHelper.Callback() {

    /**
     * Icon animation progress from 0 to 1, advanced by elapsed time in drawReplyButton.
     */
    private var replyButtonProgress = 0f
    private var lastReplyButtonAnimationTime: Long = 0
    /**
     * Set once a frame has moved the row; gates the haptic tick and is cleared when the row is
     * back at rest.
     */
    private var startTracking = false
    /**
     * Keeps the haptic tick to once per drag; reset when the row returns to rest.
     */
    private var isVibrate = false
    /**
     * Set by the touch listener on release; consumed and cleared by the next
     * convertToAbsoluteDirection call.
     */
    private var swipeBack = false
    /**
     * Last horizontal offset passed to ItemTouchHelper; a smaller new dX means the row is moving
     * back, which is allowed even past the 130 dp cap.
     */
    private var dX = 0f
    /**
     * Row view from the latest getMovementFlags call; drawing and the touch listener read it, so
     * they must not run before that call.
     */
    private lateinit var mView: View
    private var currentItemViewHolder: RecyclerView.ViewHolder? = null

    private val imageDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.ic_q_reply
        )
    }
    private val backroundRound: Drawable? by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.background_circle_grey_2b2e34
        )
    }
    /**
     * Cached display density; the value 1f also marks it as not yet read in dp.
     */
    private var density = 1f

    interface SwipeControllerActions {
        fun showReplyView(position: Int)
        /**
         * Swipe direction flags for a row; the default 0 disables swiping.
         */
        fun isSwipFlags(viewHolder: RecyclerView.ViewHolder): Int = 0
    }

    /**
     * Each frame moves progress by elapsed ms / 180, so a full reveal takes at least 180 ms and
     * frames keep invalidating until it settles. Progress grows once the row is 30 dp or more out,
     * resets at rest, and shrinks in between, snapping to 0 below 0.1.
     */
    private fun drawReplyButton(canvas: Canvas) {
        if (currentItemViewHolder == null) return

        val translationX = mView.translationX
        val newTime = System.currentTimeMillis()
        // Capping the step at 17 ms keeps a long pause, or the first frame when the last time is
        // 0, from jumping the animation.
        val dt = min(17L, newTime - lastReplyButtonAnimationTime)
        lastReplyButtonAnimationTime = newTime
        val showing = translationX >= dp(30)
        if (showing) {
            if (replyButtonProgress < 1.0f) {
                replyButtonProgress += dt / 180.0f
                if (replyButtonProgress > 1.0f) {
                    replyButtonProgress = 1.0f
                } else {
                    mView.invalidate()
                }
            }
        } else if (translationX <= 0.0f) {
            replyButtonProgress = 0f
            startTracking = false
            isVibrate = false
        } else {
            if (replyButtonProgress > 0.0f) {
                replyButtonProgress -= dt / 180.0f
                if (replyButtonProgress < 0.1f) {
                    replyButtonProgress = 0f
                } else {
                    mView.invalidate()
                }
            }
        }
        val alpha: Int
        val scale: Float
        // While showing, scale overshoots to 1.2 at progress 0.8 and settles to 1.0 at 1.0;
        // progress 0.9 gives 1.2 - 0.2 * 0.5 = 1.1. Alpha reaches 255 at 0.8.
        if (showing) {
            scale = if (replyButtonProgress <= 0.8f) {
                1.2f * (replyButtonProgress / 0.8f)
            } else {
                1.2f - 0.2f * ((replyButtonProgress - 0.8f) / 0.2f)
            }
            alpha = min(255f, 255 * (replyButtonProgress / 0.8f)).toInt()
        } else {
            scale = replyButtonProgress
            alpha = min(255f, 255 * replyButtonProgress).toInt()
        }
        backroundRound?.alpha = alpha
        imageDrawable?.alpha = alpha
        if (startTracking) {
            // The tick fires at 100 dp, the same distance that triggers the reply on release.
            if (!isVibrate && mView.translationX >= dp(100)) {
                mView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                isVibrate = true
            }
        }
        val x: Int
        // The icon centre follows half the row offset and stops at 65 dp once the row passes 130
        // dp; y is the row's vertical centre.
        x = if (mView.translationX > dp(130)) dp(130) / 2 else (mView.translationX / 2).toInt()
        val y = (mView.top + mView.measuredHeight / 2).toFloat()

        // The circle is 36 dp across at scale 1; the icon box is 24 by 21 dp, sitting slightly
        // above the circle's centre.
        backroundRound?.setBounds(
            (x - dp(18) * scale).toInt(),
            (y - dp(18) * scale).toInt(),
            (x + dp(18) * scale).toInt(),
            (y + dp(18) * scale).toInt()
        )
        backroundRound?.draw(canvas)
        imageDrawable?.setBounds(
            (x - dp(12) * scale).toInt(),
            (y - dp(11) * scale).toInt(),
            (x + dp(12) * scale).toInt(),
            (y + dp(10) * scale).toInt()
        )
        imageDrawable?.draw(canvas)
        imageDrawable?.alpha = 255
        backroundRound?.alpha = 255
    }

    /**
     * Returning 0 once after release stops ItemTouchHelper from completing the swipe, so the row
     * animates back.
     */
    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        if (swipeBack) {
            swipeBack = false
            return 0
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    /**
     * Rounds up: at density 2.75, dp(18) is ceil(49.5) = 50 px; dp(0) returns 0.
     */
    fun dp(value: Int): Int {
        if (density == 1f) {
            density = context.resources.displayMetrics.density
        }
        val res = value.toFloat()
        return if (res.toInt() != 0) ceil((density * res).toDouble()).toInt() else 0
    }

    /**
     * Records the row before any drawing; drag flags are 0, so rows never reorder, and swipe flags
     * come from the actions callback.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        mView = viewHolder.itemView
        return makeMovementFlags(ItemTouchHelper.ACTION_STATE_IDLE, swipeControllerActions.isSwipFlags(viewHolder))
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {

        // Reinstalls the listener on each swipe frame, replacing any earlier one on the
        // RecyclerView.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            setTouchListener(recyclerView, viewHolder)
        }

        // Moves the row only while it is short of 130 dp or heading back, so it stops near 130 dp
        // while the finger keeps going.
        if ((mView.translationX < dp(130) || dX < this.dX)) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            this.dX = dX
            startTracking = true
        }
        currentItemViewHolder = viewHolder
        drawReplyButton(c)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchListener(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Returning false leaves each event to the RecyclerView's own handling.
        recyclerView.setOnTouchListener { _, event ->
            swipeBack = event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP
            if (swipeBack) {
                // Release at 100 dp or more, in either direction, reports the row's current
                // adapter position.
                if (abs(mView.translationX) >= dp(100)) {
                    swipeControllerActions.showReplyView(viewHolder.adapterPosition)
                }
            }

            false
        }
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
