/*
 * Shows a bottom sheet that asks the user to confirm unblocking one user, with that user's name
 * and avatar. The host creates the sheet with a listener and hands it the user and list position
 * through setBlockedUser. onViewCreated then fills the views and wires the two buttons. Cancel
 * only closes the sheet. Accept passes the user's peldavikUsersId and the stored position to the
 * listener, then closes the sheet.
 */
package com.peldavik.chat.app.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.domain.User

class ConfirmationUnblockedUserBottomSheet(
    private val listener: OnConfirmationUnblockedUserBottomSheetInteractionListener? = null
) : BottomSheetDialogFragment() {

    /**
     * List position that is passed back unchanged to the listener on accept, so the host can
     * locate the row it refers to.
     */
    private var position : Int = 0
    private lateinit var user: User

    companion object {
        val TAG: String = ConfirmationUnblockedUserBottomSheet::class.java.simpleName

        /**
         * Only the listener is set here; the user still has to be supplied through setBlockedUser
         * before the view is created.
         */
        fun newInstance(listener: OnConfirmationUnblockedUserBottomSheetInteractionListener) =
            ConfirmationUnblockedUserBottomSheet(listener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this guard, the reads of user below would throw
        // UninitializedPropertyAccessException. Instead, a sheet shown without a user closes
        // itself before touching any view.
        if (!::user.isInitialized) {
            dismiss()
            return
        }

        // The formatted string takes userName as its argument. If the fragment has no context, the
        // safe calls yield null and the text is cleared.
        requireView().findViewById<TextView>(R.id.tvUser).text = context?.resources?.getString(R.string.confirmation_unblocked_user, user.userName)
        requireView().findViewById<ShapeableImageView>(R.id.civ_avatar).loadImage(user.avatar)
        requireView().findViewById<MaterialButton>(R.id.btnCancel).setOnClickListener {
            this.dismiss()
        }
        requireView().findViewById<MaterialButton>(R.id.btnAcceptUnblock).setOnClickListener {
            // With a null listener, Accept behaves like Cancel and only dismisses.
            listener?.onUnBlockUserUserConfirmation(
                    user.peldavikUsersId,
                    position
            )

            this.dismiss()
        }
    }

    /**
     * Must be called before the view is created, because onViewCreated reads the lateinit user and
     * dismisses the sheet if it is unset. Position defaults to 0 when
     * never set.
     */
    fun setBlockedUser(user: User, position: Int) {
        this.user = user
        this.position = position
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * Builds the dialog with the style from getTheme, so the sheet uses BottomSheetDialogTheme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(
            requireContext(),
            theme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_confirmation_unblocked_user,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Host callback receiving the unblocked user's id and the position given to setBlockedUser.
     */
    interface OnConfirmationUnblockedUserBottomSheetInteractionListener {
        fun onUnBlockUserUserConfirmation(userId: String, position: Int)
    }
}
