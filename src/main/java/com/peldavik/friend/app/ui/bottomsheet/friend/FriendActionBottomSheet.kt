/*
 * Shows a bottom sheet of actions on one friend. The friend and an action code travel in the
 * arguments bundle and are read lazily, while the listener comes from newInstance or, after
 * recreation, from onAttach. onPrepare first adapts the rows to the action code and the friend's
 * blocking state, then wires the clicks. Each click dismisses the sheet before passing the friend
 * to the listener.
 */
package com.peldavik.friend.app.ui.bottomsheet.friend

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.ui2.hide
import app.ui2.show
import com.peldavik.friend.R
import com.peldavik.friend.app.ui.base.BaseBottomSheet
import com.peldavik.friend.domain.entity.friends.Friends
import kotlinx.android.synthetic.main.bottom_sheet_friend_action.*

class FriendActionBottomSheet : BaseBottomSheet(R.layout.bottom_sheet_friend_action) {

   // Set by newInstance, or else in onAttach from the parent fragment or activity, which must then
   // implement the interface or the cast throws.
   private lateinit var listener: FriendActionListener
   // Read from the arguments rather than kept in a field, so a recreated sheet gets the same
   // friend back from its bundle.
   private val friends: Friends? by lazy { arguments?.getParcelable<Friends>(ARGS_FRIENDS) }
   // The safe cast gives null when the key is missing, which matches neither action constant.
   private val action: Int? by lazy { arguments?.get(ARGS_ACTION) as Int? }

   companion object {
      const val ACTION_FRIEND = 1
      const val ACTION_PROFILE = 2
      private const val ARGS_FRIENDS = "friends"
      private const val ARGS_ACTION = "action"
      @JvmStatic
      fun newInstance(
         listener: FriendActionListener, friends: Friends?, action: Int?
      ) = FriendActionBottomSheet().apply {
         this.listener = listener
         // A null friend or action is stored as a null bundle value, and both lazy reads return
         // null for it.
         arguments = bundleOf(ARGS_FRIENDS to friends, ARGS_ACTION to action)
      }
   }

   override fun onAttach(context: Context) {
      super.onAttach(context)
      // A sheet the system recreated gets its listener back from the screen that shows it.
      if (!::listener.isInitialized) listener = (parentFragment ?: activity) as FriendActionListener
   }

   private fun setupAction() {
      llUnfriend.setOnClickListener {
         // Dismiss runs before the callback in every handler, so a listener that opens another
         // sheet does so once this one is closing.
         dismiss()
         listener.onDeleteFriendConfirmation(friends)
      }

      llBlockUser.setOnClickListener {
         dismiss()
         // Only an explicit true picks unblock, so a null friend or a null flag both lead to the
         // block confirmation.
         if (friends?.isBlocking == true) listener.onUnBlockFriendConfirmation(friends)
         else listener.onBlockFriendConfirmation(friends)
      }

      llSendDirectMessage.setOnClickListener {
         dismiss()
         listener.onSendDirectMessage(friends)
      }

      llReportUser.setOnClickListener {
         dismiss()
         listener.onReportUser(friends)
      }
   }

   private fun setupView() {
      // Any other code, including null, leaves both rows as the layout sets them.
      if (action == ACTION_FRIEND) {
         llSendDirectMessage.hide()
         llUnfriend.show()
      } else if (action == ACTION_PROFILE) {
         llSendDirectMessage.show()
         llUnfriend.hide()
      }

      val color =
         if (friends?.isBlocking == true) ContextCompat.getColor(requireContext(), R.color.white_opacity_50)
         else ContextCompat.getColor(requireContext(), R.color.colorFontPrimary)
      tvSendDirectMessage.setTextColor(color)

      tvBlockedUser.text =
         if (friends?.isBlocking == true) resources.getString(R.string.label_unblock_user)
         else resources.getString(R.string.label_block_user)

      // Disabled only while blocking, so a null friend keeps the row enabled, matching the primary
      // text colour above.
      llSendDirectMessage.isEnabled = !(friends?.isBlocking == true)
   }

   override fun onPrepare(view: View, savedInstanceState: Bundle?) {
      setupView()
      setupAction()
   }

   interface FriendActionListener {
      fun onDeleteFriendConfirmation(friends: Friends?)
      fun onBlockFriendConfirmation(friends: Friends?)
      fun onUnBlockFriendConfirmation(friends: Friends?)
      fun onSendDirectMessage(friends: Friends?)
      fun onReportUser(friends: Friends?)
   }
}
