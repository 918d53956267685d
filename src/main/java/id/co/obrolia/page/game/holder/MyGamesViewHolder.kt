/*
 * Wraps an item view in a BaseViewHolder and adds no fields or binding of its own.
 */
package id.co.obrolia.page.game.holder

import android.view.View
import id.co.obrolia.base.BaseViewHolder

class MyGamesViewHolder protected constructor(itemView: View) : BaseViewHolder(itemView)
