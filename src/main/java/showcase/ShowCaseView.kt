/*
 * Shows a full-screen coaching overlay for one target view. It dims the screen, cuts a rounded
 * hole at the target's position and places an inflated content panel below it. The builder creates
 * the view, and show() adds it to the Activity's decor view, fades it in and slides the panel up.
 * The panel's continue button calls dismiss(), which slides the panel down, fades the overlay out
 * and then removes it from the decor view. Sizes are measured twice: once in init, and again after
 * the first layout pass, when width and height are known.
 */
package showcase

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Xfermode
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import id.co.obrolia.R
import id.co.obrolia.helper.custom_view.TranslationMaterialButton

@SuppressLint("ViewConstructor")
class ShowCaseView(context: Context, target: View) : FrameLayout(context) {
    var target: View
    private val location = IntArray(2)
    /**
     * Stays empty until the first layout sets it. Until then onDraw paints no dimming.
     */
    private var targetRect: Rect? = Rect()
    private var targetRectF: RectF? = null
    private var paintOverlay: Paint? = Paint()
    private var paintHighlight: Paint? = Paint(Paint.ANTI_ALIAS_FLAG)
    private var contentView: View? = null

    private var xfermode: Xfermode? = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    init {

        this.target = target
        // Reads the target's screen position. The layout listener below reads it again, because
        // the value may be stale at construction time.
        this.target.getLocationOnScreen(location)

        targetRectF = RectF(
            location[0].toFloat(),
            location[1].toFloat(),
            (location[0] + target.width).toFloat(),
            (location[1] + target.height).toFloat()
        )

        // FrameLayout skips onDraw by default. Without this call no overlay would be drawn.
        setWillNotDraw(false)
        // Draws into an offscreen layer, so the CLEAR cutout erases only this view's own dim
        // pixels and the target shows through.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)

        val inflater = LayoutInflater.from(context)
        contentView =
            inflater?.inflate(R.layout.component_show_case_view, this, false)
        addView(contentView, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ))

        // Places the panel one gap below the target's bottom edge. For example, top 300 + height
        // 80 + a 20px gap gives y = 400.
        contentView?.y = targetRectF!!.top + target.height +
                context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._10sdp).toFloat()

        // The cast holds because addView was given FrameLayout.LayoutParams.
        val contentLayoutParams: LayoutParams = contentView?.layoutParams as LayoutParams
        contentLayoutParams.marginEnd = context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._12sdp)
        contentLayoutParams.marginStart = context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._12sdp)
        contentView?.layoutParams = contentLayoutParams


        postInvalidate()

        // The button lives in the inflated panel, so it is found among this view's children.
        findViewById<TranslationMaterialButton>(R.id.buttonShowCaseContinue)?.setOnClickListener {
            dismiss()
        }

        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes the listener before doing anything else, so the recompute runs only
                // once.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                this@ShowCaseView.target.getLocationOnScreen(location)
                targetRectF = RectF(
                    location[0].toFloat(),
                    location[1].toFloat(),
                    (location[0] + this@ShowCaseView.target.width).toFloat(),
                    (location[1] + this@ShowCaseView.target.height).toFloat()
                )
                // Sets the dimmed area to this view's bounds minus padding, now that width and
                // height are known.
                targetRect?.set(
                    paddingLeft, paddingTop,
                    width - paddingRight, height - paddingBottom
                )
            }
        });
    }

    private fun dismiss() {
        // Slides the panel 100px down over 1000ms. Because the 400ms fade below removes the view
        // first, the slide is cut short.
        val contentViewAnimation = TranslateAnimation(0F, 0F, 0F, 100F)
        contentViewAnimation.duration = 1000
        contentViewAnimation?.fillAfter = false
        contentView?.startAnimation(contentViewAnimation)

        // Create the animation
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = (400).toLong()
        alphaAnimation?.fillAfter = true
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // Remove the showcase view from the parent
                post { ((context as Activity).window.decorView as ViewGroup).removeView(this@ShowCaseView) }
            }
        })
        startAnimation(alphaAnimation)
    }

    /**
     * Requires an Activity context, because the overlay attaches to its window's decor view.
     */
    fun show() {
        // Set layout params to fill the parent
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        isClickable = false

        // Get the top-level window
        val decorView = (context as Activity).window.decorView as ViewGroup
        // Add the showcase view
        decorView.addView(this);

        // Create the animation
        val alphaAnimation = AlphaAnimation(0f, 1f);
        alphaAnimation.duration = (400).toLong()
        alphaAnimation?.fillAfter = true
        startAnimation(alphaAnimation)


        // Starts the panel 100px lower and slides it into place over 1000ms, while the overlay
        // fades in over 400ms.
        val contentViewAnimation = TranslateAnimation(0F, 0F, 100F, 0F);
        contentViewAnimation.duration = 1000
        contentViewAnimation?.fillAfter = true
        contentView?.startAnimation(contentViewAnimation)
    }


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Uses black with alpha 0x99, which is 153 of 255, or about 60% opacity.
        paintOverlay?.setColor(0x99000000.toInt());
        paintOverlay?.setStyle(Paint.Style.FILL);
        paintOverlay?.setAntiAlias(true);
        // Throws if targetRect were ever null; it only becomes null if explicitly set so.
        canvas?.drawRect(targetRect!!, paintOverlay!!)
        // Clear the target area so it shows through the dimmed overlay
        paintHighlight?.setXfermode(xfermode);
        paintHighlight?.setAntiAlias(true);
        targetRectF?.let {
            paintHighlight?.let { p ->
                canvas?.drawRoundRect(it, 15f, 15f, p)
            }
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // Consumes every touch that reaches the overlay, so views beneath it never receive
        // touches. Only the panel's button responds.
        return true;
    }



    class ShowCaseViewBuilder(private val context: Context) {
        private var target: View? = null

        fun setTarget(target: View?): ShowCaseViewBuilder {
            this.target = target
            return this
        }


        fun build(): ShowCaseView {
            // Throws NullPointerException if setTarget was never called or was given null.
            return ShowCaseView(context, target!!)
        }
    }

    companion object
}
