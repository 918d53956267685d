package app.matchmaking

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.common.toast.ToastHelper
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.constants.ToastType
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.model.matchmaking.MatchmakingApproveData
import id.co.obrolia.model.matchmaking.MatchmakingFindTeammateData
import ixdemex.ApproveData
import ixdemex.FindMoreTeammateEvent
import ixdemex.MatchmakingSkipEvent
import ixdemex.StringPair
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The teammates found for IxdeMexActivity, first one on top (TeammateFoundAdapter's rows). Skipping
 * drops the top teammate; accepting asks the server to approve the match, and a match is posted as
 * ApproveData (the matched user's chat id and picture) for the activity's match overlay. When the
 * list runs out the next page is asked for with FindMoreTeammateEvent.
 */
class FindTeammateCollectionFragment : BaseFragment(), ApproveView {

    companion object {
        private const val TEAMMATES_KEY = "id.co.obrolia.extra_teammates"

        fun newInstance(teammates: ArrayList<MatchmakingFindTeammateData>): FindTeammateCollectionFragment =
            FindTeammateCollectionFragment().apply { arguments = bundleOf(TEAMMATES_KEY to teammates) }
    }

    private val adapter = TeammateFoundAdapter()
    private val presenter by lazy { MatchmakingApprovePresenter().also { it.doAttachView(this) } }
    private var approvedPicture: String? = null
    private var loading = false

    override fun getContentViewResource(): Int = R.layout.fragment_find_teammate_collection

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        val list = view.findViewById<RecyclerView>(R.id.listTeammate)
        list.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(requireContext(), false)
        list.adapter = adapter
        if (adapter.isEmpty) {
            arguments?.getParcelableArrayList<MatchmakingFindTeammateData>(TEAMMATES_KEY)?.let { adapter.addAll(it) }
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.doDetachView()
        super.onDestroy()
    }

    /** A new page of teammates arrived. */
    fun updateTeammates(teammates: List<MatchmakingFindTeammateData>) {
        loading = false
        adapter.addAll(teammates)
    }

    /** No page is being waited for any more. */
    fun stopLoading() {
        loading = false
    }

    private fun nextTeammate() {
        if (adapter.isNotEmpty) adapter.remove(0)
        if (adapter.isEmpty && !loading) {
            loading = true
            EventBus.getDefault().post(FindMoreTeammateEvent())
        }
    }

    @Subscribe
    fun onSkipTeammate(event: MatchmakingSkipEvent) {
        nextTeammate()
    }

    @Subscribe
    fun onApproveTeammate(event: StringPair) {
        val (dgId, picture) = event
        approvedPicture = picture
        presenter.approveMatchmaking(dgId.orEmpty())
    }

    override fun showLoading(isLoading: Boolean) {}

    override fun showError(message: String) {
        ToastHelper.showToast(context, ToastType.ERROR, message)
    }

    override fun showApproveSuccess(approveData: MatchmakingApproveData) {
        if (approveData.isMatch) {
            EventBus.getDefault().post(ApproveData(approveData, approveData.peldavikUserIdTo, approvedPicture))
        }
        nextTeammate()
    }
}
