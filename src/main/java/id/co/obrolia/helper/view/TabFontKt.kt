/*
 * Restyles one tab's label: semibold white when selected, regular grey otherwise. A null layout
 * does nothing.
 */
package id.co.obrolia.helper.view

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import id.co.obrolia.R

fun TabLayout?.styleTab(isSelected: Boolean, index: Int) {
    if (this == null) return

    // Finds the label by position. Child 0 of the layout holds the tab views, and child 1 of the
    // tab at index is taken as its TextView. A missing tab or label is skipped.
    val vg = this.getChildAt(0) as ViewGroup
    val tab = vg.getChildAt(index) as LinearLayout?
    val tabName = tab?.getChildAt(1) as TextView?

    tabName?.typeface = ResourcesCompat.getFont(
        this.context,
        if (isSelected) R.font.montserrat_semibold else R.font.montserrat_regular
    )

    tabName?.setTextColor(
        ContextCompat.getColor(
            this.context,
            if (isSelected) R.color.white else R.color.grey_69707e
        )
    )
}
