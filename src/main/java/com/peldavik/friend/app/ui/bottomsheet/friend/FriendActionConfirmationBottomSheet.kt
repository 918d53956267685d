/*
 * Asks the user to confirm one friend action before it is passed on. The action code in the
 * arguments picks the button and confirmation texts in setupView and the callback in setupAction.
 * The accept button maps each of the four codes to its own listener method. Cancel reports back
 * only for a friend request and otherwise just closes the sheet. As in the action sheet, the
 * listener is restored in onAttach when the system recreates the fragment.
 */
package com.peldavik.friend.app.ui.bottomsheet.friend

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.ui2.loadImageSized
import com.peldavik.friend.R
import com.peldavik.friend.app.ui.base.BaseBottomSheet
import com.peldavik.friend.domain.entity.friends.Friends
import kotlinx.android.synthetic.main.bottom_sheet_friend_action_confirmation.*

class FriendActionConfirmationBottomSheet : BaseBottomSheet(R.layout.bottom_sheet_friend_action_confirmation) {

   private lateinit var listener: FriendActionConfirmationListener
   private val friends: Friends? by lazy { arguments?.getParcelable<Friends>(ARGS_FRIENDS) }
   // getInt returns 0 for a missing key, and 0 matches no action constant, so neither the texts
   // nor any callback would fire.
   private val action: Int by lazy { arguments?.getInt(ARGS_ACTION) ?: 0 }

   companion object {
      const val ACTION_BLOCK = 1
      const val ACTION_UNFRIEND = 2
      const val ACTION_RESPOND = 3
      const val ACTION_UNBLOCK = 4
      const val TAG = "FriendActionConfirmationBottomSheetTag"
      private const val ARGS_FRIENDS = "friends"
      private const val ARGS_ACTION = "action"
      @JvmStatic
      fun newInstance(
         listener: FriendActionConfirmationListener,
         friends: Friends?,
         action: Int
      ) = FriendActionConfirmationBottomSheet().apply {
         this.listener = listener
         arguments = bundleOf(ARGS_FRIENDS to friends, ARGS_ACTION to action)
      }
   }

   override fun onAttach(context: Context) {
      super.onAttach(context)
      // A sheet the system recreated gets its listener back from the screen that shows it.
      if (!::listener.isInitialized) listener = (parentFragment ?: activity) as FriendActionConfirmationListener
   }

   private fun setupAction() {
      btnAccept.setOnClickListener {
         dismiss()
         // Example: action 2 (ACTION_UNFRIEND) shows the unfriend texts and calls deleteFriend. An
         // unknown code only dismisses.
         when (action) {
            ACTION_BLOCK -> listener.onBlock(friends)
            ACTION_UNFRIEND -> listener.deleteFriend(friends)
            ACTION_RESPOND -> listener.onAcceptFriendRequest(friends)
            ACTION_UNBLOCK -> listener.onUnBlock(friends)
         }
      }

      btnCancel.setOnClickListener {
         dismiss()
         // Only a friend request treats cancel as a decision (ignore). For block, unblock and
         // unfriend, cancel just closes the sheet.
         when (action) {
            ACTION_RESPOND -> listener.onIgnoreFriend(friends)
         }
      }
   }

   private fun setupView() {
      // Gets a null URL when the friend is missing.
      ivAvatar.loadImageSized(friends?.avatar)

      when (action) {
         ACTION_BLOCK -> {
            btnAccept.text = resources.getString(R.string.label_block)
            // The username fills the format argument of the string resource. The sub-line for
            // unfriend also takes it, while the others do not.
            tvConfirmation.text =
               resources.getString(R.string.label_confirmation_block_user, friends?.username)
            tvSubConfirmation.text = resources.getString(R.string.label_sub_confirmation_block_user)
         }

         ACTION_UNBLOCK -> {
            btnAccept.text = resources.getString(R.string.label_unblock)
            tvConfirmation.text =
               resources.getString(R.string.label_confirmation_unblock_user, friends?.username)
            tvSubConfirmation.text =
               resources.getString(R.string.label_sub_confirmation_unblock_user)
         }

         ACTION_UNFRIEND -> {
            btnAccept.text = resources.getString(R.string.label_unfriend)
            tvConfirmation.text =
               resources.getString(R.string.label_confirmation_unfriend, friends?.username)
            tvSubConfirmation.text =
               resources.getString(R.string.label_sub_confirmation_unfriend, friends?.username)
         }

         ACTION_RESPOND -> {
            btnAccept.text = resources.getString(R.string.label_accept_friend)
            // Only the respond action relabels the cancel button, since there it stands for
            // ignoring the request.
            btnCancel.text = resources.getString(R.string.label_ignore_friend)
            tvConfirmation.text = resources.getString(R.string.label_confirmation_friend_request, friends?.username)
            tvSubConfirmation.text = resources.getString(R.string.label_sub_confirmation_friend_request)
         }
      }
   }

   override fun onPrepare(view: View, savedInstanceState: Bundle?) {
      setupView()
      setupAction()
   }

   interface FriendActionConfirmationListener {
      fun deleteFriend(friends: Friends?)
      fun onBlock(friends: Friends?)
      fun onUnBlock(friends: Friends?)
      fun onIgnoreFriend(friends: Friends?)
      fun onAcceptFriendRequest(friends: Friends?)
   }
}
