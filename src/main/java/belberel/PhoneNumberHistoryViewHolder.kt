/*
 * Plain view holder for history phone rows, adding nothing to BaseViewHolder.
 */
package belberel

import android.view.View
import id.co.obrolia.base.BaseViewHolder

class PhoneNumberHistoryViewHolder(itemView: View) : BaseViewHolder(itemView)
