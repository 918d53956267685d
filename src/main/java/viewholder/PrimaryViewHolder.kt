/*
 * Declares a view holder that only passes its item view to BaseViewHolder.
 */
package viewholder

import android.view.View
import id.co.obrolia.base.BaseViewHolder

class PrimaryViewHolder(itemView: View) : BaseViewHolder(itemView)
