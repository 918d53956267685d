/*
 * Shows a bottom sheet of blocked users and lets the user unblock them or open their profile.
 * userList is the same list instance handed to MemberListBlockedAdapter, so every update changes
 * it in place and then calls notifyDataSetChanged. Data comes in either from the host through
 * setUserBlockedList or from the presenter's onSuccessGetUsersBlocked callback. An unblock goes
 * from the adapter to onUnBlockUser, then to the presenter, then back to onSuccessUnBlockedUser,
 * which tells the optional UserListBlockListener before dropping the row.
 */
package com.peldavik.chat.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.addOrUpdateUser
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.ui.adapters.MemberListBlockedAdapter
import com.peldavik.chat.app.ui.presenters.UserListBlockedPresenter
import com.peldavik.chat.app.ui.views.UserListBlockedView
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.User
import org.json.JSONObject

class UserListBlockedFragment(
    private val userListBlockListener: UserListBlockListener? = null
) : BottomSheetDialogFragment(),
    UserListBlockedView.View, MemberListBlockedAdapter.OnMemberListBlockedAdapterInteractionListener {

    private var viewAdapter: MemberListBlockedAdapter? = null
    private var presenter: UserListBlockedPresenter = UserListBlockedPresenter(this)
    /**
     * The adapter holds this same list, so it must only be changed in place and never reassigned,
     * or the adapter keeps drawing the old list.
     */
    private var userList = mutableListOf<User>()


    override fun onClickUser(user: User) {
        // The payload is built by hand, and JSONObject.quote escapes and quotes each value, so
        // names with quotes or backslashes still give valid JSON. friendshipStatus is fixed to
        // "blocking" because every row in this sheet is a blocked user.
        val userJson = """
            {"avatar":${JSONObject.quote(user.avatar)},"friendshipStatus":"blocking","fullname":${JSONObject.quote(user.fullName)},"peldavikUserId":${JSONObject.quote(user.peldavikUsersId)},"userId":${JSONObject.quote(user.dgUsersId)},"dgId":${JSONObject.quote(user.dgId)},"username":${JSONObject.quote(user.userName)}}
        """.trimIndent()
        // Nothing is opened when no config or authorized listener is registered.
        PeldavikApplication.peldavikConfig?.getAuthorizedListener()?.authorized(
            requireContext(),
            "other_profile_blocked",
            userJson
        )
    }

    companion object {

        val TAG: String = UserListBlockedFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(listener: UserListBlockListener? = null) = UserListBlockedFragment(listener)
    }


    override fun onError(error: Error) {

    }

    override fun onPrepare() {


    }

    override fun onSuccessGetUsersBlocked(users: List<User>) {
        // Fetched users are merged into the shared list through addOrUpdateUser rather than
        // replacing it.
        userList.addOrUpdateUser(users)
        viewAdapter?.notifyDataSetChanged()
    }

    override fun onSuccessUnBlockedUser(user: User, position: Int) {
        userListBlockListener?.onSuccessUnBlockedUser(
            user
        )
        // Matching is by usersId, so every entry for that user is removed, not only the row at
        // position.
        userList.removeAll { it.usersId == user.usersId }
        viewAdapter?.notifyDataSetChanged()
        appToast(getString(R.string.label_success_unblock))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        context?.let {
            // The adapter is built only once a context exists, and until then viewAdapter stays
            // null and list updates skip the refresh.
            viewAdapter =
                MemberListBlockedAdapter(it, userList, presenter.userData, this)
            requireView().findViewById<RecyclerView>(R.id.rv_list_blocked_user).apply {
                layoutManager = LinearLayoutManager(it)
                adapter = viewAdapter
            }
        }
        requireView().findViewById<ImageView>(R.id.iv_close_sheet).setOnClickListener {
            dismiss()
        }

    }

    fun setUserBlockedList(list: List<User>?) {
        if (list != null) {
            // Clearing in place keeps the adapter's reference to this list valid.
            userList.removeAll { true }
            userList.addAll(list)
            // Returning here skips the fetch. If the adapter is still null, the given list is kept
            // and the presenter is also asked to load the blocked users.
            viewAdapter?.let {
                it.notifyDataSetChanged()
                return
            }
        }
        // Reached when no list was given or the adapter is not ready yet
        presenter.onGetUsersBlocked()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_user_list_blocked, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onUnBlockUser(user: User, position: Int) {
        presenter.onUnBlockedUser(user, position)
    }

    interface UserListBlockListener {
        fun onSuccessUnBlockedUser(user: User)
    }

}
