/*
 * A two-step progress indicator that inflates its own layout and switches the second step between
 * an inactive look and an active look. Both constructors call initBinding, which starts the view
 * inactive. Callers then switch it with applyActiveStyle or applyInactiveStyle.
 */
package id.co.obrolia.presentation.utils.view.tournament_create_step_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import app.binding.TournamentCreateStepBinding
import id.co.obrolia.R

class TournamentCreateStepViewImpl : FrameLayout {

    /**
     * Null until initBinding runs; the style methods use safe calls, so they do nothing before
     * then.
     */
    private var binding: TournamentCreateStepBinding?  = null

    /* Constructor */

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding()
    }

    /* Class Method */

    fun applyInactiveStyle() {
        binding?.stepTwoIndicator?.setImageResource(R.drawable.circle_tournament_step_indicator_inactive)
        binding?.lineIndicator?.setBackgroundResource(R.drawable.gradient_tournament_step_indicator_inactive)
        binding?.stepTwoLabel?.setTextAppearance(R.style.TextStyle_Semibold_10_69707e)
    }

    fun applyActiveStyle() {
        binding?.stepTwoIndicator?.setImageResource(R.drawable.circle_tournament_step_indicator_active)
        // The active look paints the connector line a plain colour, while the inactive look gives
        // it a gradient drawable.
        binding?.lineIndicator?.setBackgroundColor(ContextCompat.getColor(context, R.color.red_af0619))
        binding?.stepTwoLabel?.setTextAppearance(R.style.TextStyle_Semibold_10_white)
    }

    fun initBinding() {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = TournamentCreateStepBinding.inflate(LayoutInflater.from(context), this, true)
        // The styling call is skipped in the layout editor preview.
        if (!isInEditMode) {
            applyInactiveStyle()
        }
    }
}
