/*
 * A bottom sheet that asks the user to confirm unblocking one user and reports the answer to a
 * listener. setBlockedUser must be called before the sheet is shown. It stores the user as Gson
 * JSON and the list position in the arguments, and the getters read them back on each access.
 * Confirming passes the user's id and the position to the listener, then closes the sheet;
 * cancelling only closes it.
 */
package com.peldavik.chat.app.ui.v2.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.domain.User

class ConfirmationUnblockedUserFragment :
    BottomSheetDialogFragment() {

    /** Set by newInstance; when the sheet is recreated, the host that implements it. */
    private var listener: OnConfirmationBlockedUserFragmentInteractionListener? = null

    /**
     * Read from the arguments on each access; requireArguments throws if setBlockedUser was never
     * called.
     */
    private val position get() = requireArguments().getInt(ARG_POSITION)
    /**
     * Each access parses the JSON into a new User, so one showing and a confirm parse it three
     * times: for userName, avatar and peldavikUsersId.
     */
    private val user: User get() = Gson().fromJson(requireArguments().getString(ARG_USER), User::class.java)

    /**
     * A listener set by newInstance is kept. Otherwise the parent fragment is tried before the
     * activity, and the safe cast leaves the listener null rather than throwing when neither
     * implements the interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (listener == null) {
            listener = (parentFragment ?: activity) as? OnConfirmationBlockedUserFragmentInteractionListener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text =
            this@ConfirmationUnblockedUserFragment.context?.resources?.getString(
                R.string.confirmation_unblocked_user,
                user.userName
            )
        with(requireView().findViewById<TextView>(R.id.tvUser)) {
            this.text = text
        }
        with(requireView().findViewById<ShapeableImageView>(R.id.civ_avatar)) {
            loadImage(user.avatar)
        }
        requireView().findViewById<MaterialButton>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<MaterialButton>(R.id.btnAcceptUnblock).setOnClickListener {
            // The listener is called before dismiss; with no listener, confirming only closes the
            // sheet.
            listener?.onUnBlockUserUserConfirmation(user.peldavikUsersId, position)
            dismiss()
        }
    }

    fun setBlockedUser(user: User, position: Int) {
        arguments = Bundle().apply {
            putString(ARG_USER, Gson().toJson(user))
            putInt(ARG_POSITION, position)
        }
    }

    /**
     * onCreateDialog passes this theme to BottomSheetDialog, so the dialog itself uses
     * BottomSheetDialogTheme.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_confirmation_unblocked_user, container, false)
    }

    companion object {
        val TAG = ConfirmationUnblockedUserFragment::class.java.simpleName
        private const val ARG_USER = "com.peldavik.chat.arg_blocked_user"
        private const val ARG_POSITION = "com.peldavik.chat.arg_blocked_user_position"
        /**
         * The listener lives only in a field, not in the arguments, so it is lost when the
         * fragment is recreated; onAttach then looks it up from the host.
         */
        fun newInstance(listener: OnConfirmationBlockedUserFragmentInteractionListener) =
            ConfirmationUnblockedUserFragment().apply { this.listener = listener }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnConfirmationBlockedUserFragmentInteractionListener {
        fun onUnBlockUserUserConfirmation(userId: String, position: Int)
    }
}
