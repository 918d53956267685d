/*
 * Hosts the chat room tab: a toolbar used as the action bar, a loading overlay, a retry text and a
 * container for one child fragment. The presenter checks chat room authentication and calls back
 * one of the View methods. Each callback swaps a different child into the container through
 * addFragment: the empty-state pages or the room list. onPrepare runs on view creation, start and
 * resume, but asks for the auth check at most once between a start and a stop. It only asks while
 * onDoSomething is true, which the non-login result sets and the other results clear.
 */
package com.peldavik.chat.app.ui.v2.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.loadImageGif
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.app.ui.v2.bottomsheets.CreateRoomMenuBottomSheet
import com.peldavik.chat.app.ui.v2.presenters.LandingChatRoomV2Presenter
import com.peldavik.chat.app.ui.v2.views.LandingChatRoomV2
import com.peldavik.chat.domain.Error
import com.peldavik.commons.ui.view.loading.QLoadingView
import timber.log.Timber

class LandingChatRoomV2Fragment : Fragment(R.layout.fragment_chat_room_v2), LandingChatRoomV2.View {

    companion object {
        @JvmStatic
        fun newInstance() = LandingChatRoomV2Fragment()
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    /**
     * Created on first use, with this fragment as the view it reports to.
     */
    private val presenter: LandingChatRoomV2.Presenter by lazy {
        LandingChatRoomV2Presenter(this)
    }

    // Whether the next prepare should check the chat room authentication
    private var onDoSomething: Boolean = true

    // Whether this showing (start to stop) has checked it already
    private var checkedThisShowing: Boolean = false

    /**
     * A new sheet is created each time the view is created, in onViewCreated.
     */
    private lateinit var createRoomMenuBottomSheet: CreateRoomMenuBottomSheet

    private fun addFragment(fragment: Fragment) {
        // Without a host there is no usable child fragment manager, so the swap is skipped.
        if (!isFragmentAttached()) return

        // The container keeps at most one back stack entry, so earlier ones are popped first.
        if (!childFragmentManager.isStateSaved) {
            // Pop is skipped once state is saved because popBackStack throws then.
            childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        childFragmentManager.beginTransaction().apply {
            replace(R.id.fl_chat_room_container, fragment)
            addToBackStack(null)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }.commitAllowingStateLoss()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The create-room action appears only after the chat room is set up; onResume invalidates
        // the menu so this is checked again.
        if(PeldavikApplication.hasSetupChatRoom()) inflater.inflate(R.menu.action_bar_chat_create_room, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_bar_create_room -> {
                // The check keeps a second tap from showing the sheet again while it is already
                // added.
                if (!createRoomMenuBottomSheet.isAdded) {
                    createRoomMenuBottomSheet.show(childFragmentManager, createRoomMenuBottomSheet.tag)
                }
                true
            }
            R.id.action_bar_notification -> {
                appToast("global notification")
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page's toolbar is the screen's action bar, which holds the menu; the title is its own text view.
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(view.findViewById<Toolbar>(R.id.chat_action_bar))
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        createRoomMenuBottomSheet = CreateRoomMenuBottomSheet.newInstance()
        // This is the first prepare for the new view, so it triggers the auth check when one is
        // due.
        onPrepare()
    }

    private fun initComponentCLick() {
        // The listener is set again on every prepare; a tap hides the retry text and asks the
        // presenter to authenticate again.
        requireView().findViewById<AppCompatTextView>(R.id.tv_error_try)?.setOnClickListener {
            requireView().findViewById<AppCompatTextView>(R.id.tv_error_try)?.gone()
            presenter.onAuthChatRoom()
        }
    }

    override fun onPrepare() {
        initView()
        initComponentCLick()
        // onPrepare runs from onViewCreated, onStart and onResume; auth is checked once a showing,
        // and only while the non-login view is shown (onDoSomething).
        if (onDoSomething && !checkedThisShowing && isFragmentAttached()) {
            // Example: onViewCreated sets this and checks, then onStart and onResume skip; after
            // onStop clears it, the next onStart checks again if onDoSomething is still true.
            // Setting it before the call keeps a re-entrant prepare from checking twice.
            checkedThisShowing = true
            presenter.onCheckAuthChatRoom()
        }
    }

    override fun onStart() {
        super.onStart()
        onPrepare()
    }

    override fun onStop() {
        // Clearing the flag here makes the next onStart run the check again.
        checkedThisShowing = false
        super.onStop()
    }

    override fun onResume() {
        super.onResume()

        // Rebuilds the menu so the chat room setup state is read again.
        activity?.invalidateOptionsMenu()

        onPrepare()
    }

    override fun onShowLoading(isLoading: Boolean) {
        requireView().findViewById<QLoadingView>(R.id.iv_loading_overlay)
                ?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onErrorAuthChatRoom(error: Error) {
        // On an auth error the container is hidden and only the retry text shows.
        requireView().findViewById<FrameLayout>(R.id.fl_chat_room_container)?.gone()
        requireView().findViewById<AppCompatTextView>(R.id.tv_error_try)?.visible()
    }

    override fun onShowViewNonLogin() {
        // Staying true means the next showing checks auth again.
        onDoSomething = true
        addFragment(EmptyChatRoomV2Fragment.newInstance(EmptyChatRoomV2Fragment.ARG_EMPTY_STATE_NO_LOGIN))
    }

    override fun onShowViewHasLogin() {
        // Shows the container again in case an earlier error hid it.
        requireView().findViewById<FrameLayout>(R.id.fl_chat_room_container)?.visible()

        // Once logged in, later prepares stop asking for the auth check.
        onDoSomething = false
        requireView().findViewById<AppCompatTextView>(R.id.tv_error_try)?.gone()

        val fragment = MyChatRoomV2Fragment.newInstance()
        // Copies the chat room parcel from this fragment's arguments to the child. A missing key
        // or a failed read gives null, and then nothing is copied.
        val parcel = arguments.takeIf { args ->
            args != null && args.containsKey("id.co.obrolia.pn_chatroom_parcel")
        }?.run {
            try {
                getParcelable<ParcelableChatRoom>("id.co.obrolia.pn_chatroom_parcel")
            } catch (e: Exception) {
                null
            }
        }

        val args = Bundle()
        parcel?.let {
            args.putParcelable("id.co.obrolia.pn_chatroom_parcel", it)
        }
        // The tab flag defaults to true when it is absent or when this fragment has no arguments.
        args.putBoolean(
            "id.co.obrolia.tab_chat_room",
            arguments?.getBoolean("id.co.obrolia.tab_chat_room", true) ?: true
        )

        fragment.arguments = args

        try {
            // Any exception from the swap is logged, and the current child stays in place.
            addFragment(fragment)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onShowEmptyRooms() {
        // The empty results also stop further auth checks.
        onDoSomething = false
        addFragment(EmptyChatRoomV2Fragment.newInstance(EmptyChatRoomV2Fragment.ARG_EMPTY_STATE_NO_CONVERSATION))
    }

    override fun onShowEmptySearchRooms() {
        onDoSomething = false
        addFragment(EmptyChatRoomV2Fragment.newInstance(EmptyChatRoomV2Fragment.ARG_EMPTY_STATE_NO_RESULT))
    }

    override fun onError(error: Error) {
    }

    private fun initView() {
        requireView().findViewById<QLoadingView>(R.id.iv_loading_overlay)?.apply {
            loadImageGif(R.drawable.img_q_loading)
        }
    }

    private fun isFragmentAttached(): Boolean {
        // All three must be present before child transactions are attempted.
        return activity != null && context != null && host != null
    }
}
