/*
 * Binds each user badge into a row with its icon, texts, experience points and progress bar, and
 * sets the row's outer margins by position. onBindViewHolder runs both steps for each non-null
 * item, and a click on a row hands its item to openBadge. A badge with no name is drawn as locked,
 * with the lock icon shown and the icon and type text faded.
 */
package profile.badge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.CurrencyFormatter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.profile_badge.UserBadgeData

import id.co.obrolia.R.id.ivBadge
import id.co.obrolia.R.id.ivBadgeLock
import id.co.obrolia.R.id.progressExp
import id.co.obrolia.R.id.tvBadgeDesc
import id.co.obrolia.R.id.tvBadgeName
import id.co.obrolia.R.id.tvBadgeType
import id.co.obrolia.R.id.tvExpPoints

import org.apache.commons.lang3.StringUtils

import org.greenrobot.eventbus.EventBus

/**
 * Binds badge rows. A row click posts a BadgeClickEvent on EventBus.
 */
class UserBadgeAdapter: BaseAdapter<UserBadgeData,
		UserBadgeAdapter.UserBadgeViewHolder>() {

	override fun onBindViewHolder(
		holder: UserBadgeViewHolder,
		position: Int
	) {
		// A null item from getContent skips both binding and margins, so the row keeps whatever
		// its recycled holder last showed.
		getContent(position)?.let {
			holder.bindBadge(it)
			holder.applyItemMargins(position)
		}
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): UserBadgeViewHolder {
		return UserBadgeViewHolder(
			LayoutInflater.from(parent.context).inflate(
				R.layout.adapter_item_v3_my_badges, parent, false))
	}

	inner class UserBadgeViewHolder(
		row: View): RecyclerView.ViewHolder(row) {

		fun bindBadge(data: UserBadgeData) {
			itemView.apply {
				// currentPoint must be present, or the !! throws. For example, currentPoint 120
				// with an empty nextBadgePoint makes both values 120, so the bar below is full;
				// with nextBadgePoint 300 it shows 120 of 300.
				val currentPoint = data.currentPoint?.toLong()!!
				val nextBadgePoint = if (StringUtils.isNotEmpty(
						data.nextBadgePoint).not()
				) currentPoint else {
					data.nextBadgePoint?.toLong()!!
				}
				// An empty or null badgeName falls back to nextBadgeName, which tvBadgeType then
				// shows.
				val badgeName = if (StringUtils.isNotEmpty(
						data.badgeName)
				) data.badgeName else data.nextBadgeName

				ImageLoader.loadUrl(
					context,
					data.badgeIcon,
					findViewById(ivBadge)
				)

				findViewById<TextView>(tvBadgeName).apply {
					text = data.typeTitle
				}
				findViewById<TextView>(tvBadgeType).apply {
					text = badgeName
				}
				findViewById<TextView>(tvBadgeDesc).apply {
					text = data.typeDescription
				}
				findViewById<TextView>(tvExpPoints).apply {
					text = context.getString(
						R.string.my_badges_v3_label_exp_point,
						CurrencyFormatter.formatInteger(
							currentPoint.toInt()),
						CurrencyFormatter.formatInteger(
							nextBadgePoint.toInt()))
				}
				findViewById<ProgressBar>(progressExp).apply {
					max = nextBadgePoint.toInt()
					progress = currentPoint.toInt()
				}

				// show lock and dim badge when no badge name is set
				if (data.badgeName.isNullOrEmpty()) {
					findViewById<ImageView>(ivBadgeLock).visibility = View.VISIBLE
					findViewById<ImageView>(ivBadge).apply {
						alpha = 0.4F
					}
					findViewById<TextView>(tvBadgeType).apply {
						alpha = 0.4F
					}
				} else {
					// Both branches set visibility and alpha because a recycled holder may still
					// carry the locked look from another badge.
					findViewById<ImageView>(ivBadgeLock).visibility = View.GONE
					findViewById<ImageView>(ivBadge).apply {
						alpha = 1.0F
					}
					findViewById<TextView>(tvBadgeType).apply {
						alpha = 1.0F
					}
				}

				setOnClickListener {
					openBadge(data, it)
				}
			}

		}

		/**
		 * Every row gets _16sdp start and end margins. The first row gets _16sdp on top and _6sdp
		 * below, the last row gets _6sdp on top and _16sdp below, and rows in between get _6sdp on
		 * both. With three items, rows 0, 1 and 2 follow those three cases in order. A single item
		 * matches only the position 0 case, so its bottom margin stays _6sdp. Nothing changes
		 * unless the layout params are RecyclerView.LayoutParams.
		 */
		fun applyItemMargins(position: Int) {
			itemView.apply {
				if (layoutParams is RecyclerView.LayoutParams) {
					(layoutParams as RecyclerView.LayoutParams).apply {
						val topDefault = context.resources
							.getDimensionPixelSize(
								com.peldavik.forum.R.dimen._6sdp)
						val marginDefault = context.resources
							.getDimensionPixelSize(
								com.peldavik.forum.R.dimen._16sdp)
						marginStart = marginDefault
						marginEnd = marginDefault
						if (position == 0) {
							topMargin = marginDefault
							bottomMargin = topDefault
						} else if (position == itemCount - 1) {
							topMargin = topDefault
							bottomMargin = marginDefault
						} else {
							topMargin = topDefault
							bottomMargin = topDefault
						}
					}
				}
			}
		}
	}

	private fun openBadge(
		data: UserBadgeData,
		view: View
	) {
		EventBus.getDefault().post(
			BadgeClickEvent(data))
	}
}
