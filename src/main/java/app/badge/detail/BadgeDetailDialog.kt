/*
 * Shows one user's badge in a bottom sheet, built from the UserBadgeData passed in through
 * newInstance, and turns its buttons into EventBus posts. onViewCreated first fills the views,
 * then attaches the click handlers, and both read the same lazily loaded badge from the arguments.
 * Each click posts an event carrying the badge's current and next point values, or its user id
 * when one is present, and then dismisses the sheet. Whatever subscriber receives the event does
 * the actual work.
 */
package app.badge.detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import id.co.obrolia.R.id as ViewIds
import id.co.obrolia.R
import id.co.obrolia.base.BaseBottomSheetFragment
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.profile_badge.UserBadgeData
import org.apache.commons.lang3.StringUtils
import profile.badge.LongPair
import profile.badge.LongSpan
import profile.badge.UserId
import org.greenrobot.eventbus.EventBus

class BadgeDetailDialog : BaseBottomSheetFragment() {
    /**
     * Lazy, so the arguments are read only on first use, after the fragment has been created.
     * requireArguments throws if no arguments were set, and the !! throws if the key is missing,
     * so the dialog must be created through newInstance.
     */
    private val userBadge: UserBadgeData by lazy { requireArguments().getParcelable<UserBadgeData>(ARGS_USER_BADGE)!! }

    override fun getContentViewResource(): Int {
        return R.layout.dialog_my_badges_detail
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initComponentClick()
    }

    private fun initComponentClick() {
        // Points arrive as strings. A null currentPoint fails here with a NullPointerException,
        // and a non-numeric one fails with a NumberFormatException.
        val currentPoint = userBadge.currentPoint?.toLong()!!
        // A null or empty next-badge point becomes 0. For example, nextBadgePoint "" gives
        // nextPoint 0, while "1500" gives 1500.
        val nextPoint: Long = if (StringUtils.isNotEmpty(userBadge.nextBadgePoint)) {
            userBadge.nextBadgePoint?.toLong()!!
        } else {
            0L
        }
        // Both point values are captured once, when the listeners are attached, so later changes
        // to userBadge are not seen by these clicks.
        requireView().findViewById<TranslationTextView>(ViewIds.tvLearnMore).setOnClickListener {
            onLearnMoreClick(currentPoint, nextPoint, this, it)
        }
        requireView().findViewById<TranslationMaterialButton>(ViewIds.btnCheckLeaderboard).setOnClickListener {
            onCheckLeaderboardClick(currentPoint, nextPoint, this, it)
        }
        requireView().findViewById<TranslationMaterialButton>(ViewIds.btnViewPointHistory).setOnClickListener {
            onViewPointHistoryClick(this, it)
        }
    }

    /**
     * The view parameter is unused. The handler is passed the dialog explicitly so it can dismiss
     * it after posting.
     */
    private fun onLearnMoreClick(currentPoint: Long, nextPoint: Long, dialog: BadgeDetailDialog, view: View?) {
        EventBus.getDefault().post(LongPair(currentPoint, nextPoint))
        dialog.dismiss()
    }

    private fun onCheckLeaderboardClick(currentPoint: Long, nextPoint: Long, dialog: BadgeDetailDialog, view: View?) {
        EventBus.getDefault().post(LongSpan(currentPoint, nextPoint))
        dialog.dismiss()
    }

    private fun onViewPointHistoryClick(dialog: BadgeDetailDialog, view: View?) {
        // With no user id nothing is posted, but the sheet still closes.
        userBadge.userId?.let {
            EventBus.getDefault().post(UserId(it))
        }
        dialog.dismiss()
    }

    private fun initView() {
        val currentPoint = userBadge.currentPoint?.toLong()!!

        ImageLoader.loadUrl(context, userBadge.badgeIcon, requireView().findViewById<ImageView>(ViewIds.ivBadge))
        requireView().findViewById<TextView>(ViewIds.tvBadgeName).text = userBadge.typeTitle
        requireView().findViewById<TextView>(ViewIds.tvBadgeDesc).text = userBadge.typeBody

        // A badge without a level name is still locked
        if (userBadge.badgeName.isNullOrEmpty()) {
            // A locked badge gets a dimmed icon, a visible lock overlay and a placeholder level
            // text from resources.
            requireView().findViewById<ImageView>(ViewIds.ivBadge).alpha = 0.5f
            requireView().findViewById<ImageView>(ViewIds.ivBadgeLock).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.tvBadgeLevel).text = requireContext().getString(R.string.profile_v3_section_badges_havent_unlock)
        } else {
            requireView().findViewById<ImageView>(ViewIds.ivBadge).alpha = 1f
            requireView().findViewById<ImageView>(ViewIds.ivBadgeLock).visibility = View.GONE
            requireView().findViewById<TextView>(ViewIds.tvBadgeLevel).text = userBadge.badgeName
        }

        // The leaderboard and point-history buttons appear only for badges whose typeName is
        // "tournament" in any letter case and that have a positive currentPoint. For example,
        // "Tournament" with 0 points hides both, while "Learn more" stays visible in every case.
        if (StringUtils.equalsIgnoreCase(userBadge.typeName, "tournament") && currentPoint > 0) {
            requireView().findViewById<TranslationMaterialButton>(ViewIds.btnCheckLeaderboard).visibility = View.VISIBLE
            requireView().findViewById<TranslationMaterialButton>(ViewIds.btnViewPointHistory).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TranslationMaterialButton>(ViewIds.btnCheckLeaderboard).visibility = View.GONE
            requireView().findViewById<TranslationMaterialButton>(ViewIds.btnViewPointHistory).visibility = View.GONE
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        private const val ARGS_USER_BADGE = "id.co.obrolia.extra_user_badge"

        /**
         * Puts the badge in the arguments bundle under ARGS_USER_BADGE, which is the key the lazy
         * userBadge reads back.
         */
        fun newInstance(userBadge: UserBadgeData): BadgeDetailDialog {
            return BadgeDetailDialog().apply { arguments = bundleOf(ARGS_USER_BADGE to userBadge) }
        }
    }

}
