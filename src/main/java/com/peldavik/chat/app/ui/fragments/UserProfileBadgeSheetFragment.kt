/*
 * Shows a full-height bottom sheet describing a user's badge and how their points break down. The
 * host must call setProfileData before the view is created, because onViewCreated calls onPrepare,
 * which builds the adapters and asks the presenter for the profile by the stored userId. The
 * presenter answers through onSuccessGetUserProfile, which fills the badge image, titles,
 * description and point grid from the returned Profile and points. A row in the sheet opens
 * ListBadgeSheetFragment on top of it.
 */
package com.peldavik.chat.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chat.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import com.peldavik.chat.app.misc.ellipsis
import com.peldavik.chat.app.misc.setProfileImage
import com.peldavik.chat.app.ui.adapters.BadgeListAdapter
import com.peldavik.chat.app.ui.adapters.PointListAdapter
import com.peldavik.chat.app.ui.presenters.UserProfileBadgeSheetPresenter
import com.peldavik.chat.app.ui.views.UserProfileBadgeSheetView
import com.peldavik.chat.data.payload.api.badge.Point
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.domain.Error
import java.io.File

class UserProfileBadgeSheetFragment : BottomSheetDialogFragment(), UserProfileBadgeSheetView.View {

    private var profile: Profile? = null
    /**
     * Display name used in the points label, set only through setProfileData.
     */
    private var name: String? = null

    private val presenter = UserProfileBadgeSheetPresenter(this)
    private var pointListAdapter: PointListAdapter? = null
    private var badgeListAdapter: BadgeListAdapter? = null
    /**
     * Created again in each onViewCreated and reused for every tap on the see-other-roles row.
     */
    private lateinit var listBadgeSheetFragment : ListBadgeSheetFragment

    override fun onPrepare() {
        context?.let { it ->
            pointListAdapter = PointListAdapter(it)
            badgeListAdapter = BadgeListAdapter(it)

            requireView().findViewById<RecyclerView>(R.id.rv_point_list).apply {
                // Points are laid out two per row.
                layoutManager = GridLayoutManager(it, 2)
                adapter = pointListAdapter
            }
            // When no profile was set, an empty user id is sent to the presenter.
            presenter.onGetUserProfile(profile?.userId ?: "")

        }
    }

    /**
     * The profile parameter shadows the field, so everything shown here comes from the presenter's
     * result, not from the Profile passed to setProfileData.
     */
    override fun onSuccessGetUserProfile(
        file: File?,
        profile: Profile,
        totalPoints: Int,
        listPoint: List<Point>
    ) {
        // Updates are skipped when the fragment is no longer attached to a context.
        context?.let {
            pointListAdapter?.addOrUpdate(listPoint)

            requireView().findViewById<ShapeableImageView>(R.id.civ_user_badge).setProfileImage(file)
            requireView().findViewById<TextView>(R.id.tv_user_badge).text = profile.badge ?: ""
            requireView().findViewById<TextView>(R.id.tv_minimum_points).text =
                it.getString(R.string.label_minimum_points_needed, profile.minimumBadgePoint ?: "")
            // The description is picked by comparing the badge name with the localized badge
            // titles. For example, a badge equal to the label_master string shows
            // master_description. A name that matches none of them, including a null badge, falls
            // back to the profile's own badgeDescription or to an empty string.
            requireView().findViewById<TextView>(R.id.tv_user_badge_description).text =
                when (profile.badge) {
                    it.getString(R.string.label_guardians) -> {
                        it.getString(R.string.guardian_description)
                    }
                    it.getString(R.string.label_master) -> {
                        it.getString(R.string.master_description)
                    }
                    it.getString(R.string.label_dg_champion_title) -> {
                        it.getString(R.string.dg_champion_description)
                    }
                    it.getString(R.string.label_apprentice_title) -> {
                        it.getString(R.string.apprentice_description)
                    }
                    it.getString(R.string.label_ghost_reader_title) -> {
                        it.getString(R.string.ghost_reader_description)
                    }
                    it.getString(R.string.label_overlord_title) -> {
                        it.getString(R.string.overlord_description)
                    }
                    it.getString(R.string.label_DG_heroes_title) -> {
                        it.getString(R.string.DG_heroes_description)
                    }
                    it.getString(R.string.label_bot_robot_title) -> {
                        it.getString(R.string.bot_robot_description)
                    }
                    else -> {
                        profile.badgeDescription ?: ""
                    }
                }
            requireView().findViewById<TextView>(R.id.tv_user_points).text =
                it.getString(R.string.label_user_point, name?.let { userName -> userName.ellipsis(16) } ?: "")
            requireView().findViewById<TextView>(R.id.tv_total_points).text =
                it.getString(R.string.label_xp, totalPoints)

        }

    }

    companion object {

        val TAG: String = UserProfileBadgeSheetFragment::class.java.simpleName

        fun newInstance() = UserProfileBadgeSheetFragment()
    }


    override fun onError(error: Error) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_user_profile_badge, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet container is looked up once the dialog is shown, then given a peek height of
        // 3840 and set to STATE_EXPANDED, so the sheet opens fully rather than at its default
        // peek.
        this.dialog?.run {
            setOnShowListener {
                val bottomSheetDialog = this@UserProfileBadgeSheetFragment.dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                behaviour.peekHeight = 3840
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        listBadgeSheetFragment = ListBadgeSheetFragment.newInstance()
        requireView().findViewById<ImageView>(R.id.iv_close_badge_sheet).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<LinearLayout>(R.id.ll_see_other_roles).setOnClickListener {
            // This guards against repeated taps, because showing a fragment that is already added
            // would throw.
            if (!listBadgeSheetFragment.isAdded){
                listBadgeSheetFragment.show(requireActivity().supportFragmentManager, listBadgeSheetFragment.tag)
            }
        }
        // Starts loading once the close and see-other-roles handlers are set, so setProfileData
        // must already have run by this point.
        onPrepare()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * profile is read only in onPrepare, so it must be set before the sheet is shown. name is read
     * when the presenter's result arrives.
     */
    fun setProfileData(name: String, profile: Profile) {
        this.profile = profile
        this.name = name
    }
}
