package app.common.toast

import android.content.res.Resources
import kotlin.math.roundToInt

/** Converts density-independent pixels to screen pixels with the system display metrics. */
object DisplayUtils {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
