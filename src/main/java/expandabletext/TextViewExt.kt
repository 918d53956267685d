/*
 * Shorthand that wraps any TextView in an ExpandableTextView.
 */
package expandabletext

import android.widget.TextView

fun TextView.expandable() = ExpandableTextView.Factory.create(this)
