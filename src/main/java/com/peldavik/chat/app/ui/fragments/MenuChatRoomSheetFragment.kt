/*
 * Shows a small bottom-sheet menu with two entries. One opens room creation and the other opens
 * joining an existing room. Each choice starts its activity and then closes the sheet, and the
 * sheet keeps no state.
 */
package com.peldavik.chat.app.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.peldavik.chat.R
import com.peldavik.chat.app.ui.activities.CreateRoomActivity
import com.peldavik.chat.app.ui.activities.JoinChatRoomActivity

class MenuChatRoomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        val TAG = MenuChatRoomSheetFragment::class.java.simpleName

        fun newInstance(): MenuChatRoomSheetFragment {
            return MenuChatRoomSheetFragment()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
                R.layout.fragment_menu_chat_room,
                container,
                false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment's context builds the Intent, and the sheet is dismissed only after
        // startActivity has been called.
        this.requireView().findViewById<LinearLayout>(R.id.ll_create_chat_room).apply {
            setOnClickListener {
                this@MenuChatRoomSheetFragment.startActivity(
                        Intent(this@MenuChatRoomSheetFragment.context, CreateRoomActivity::class.java)
                )
                // Dismissing removes the menu so that it is not left over the previous screen when
                // the user comes back from the new activity.
                this@MenuChatRoomSheetFragment.dismiss()
            }
        }

        // This follows the same start-then-dismiss order as the create entry, with
        // JoinChatRoomActivity as the target.
        this.requireView().findViewById<LinearLayout>(R.id.ll_join_chat_room).apply {
            setOnClickListener {
                this@MenuChatRoomSheetFragment.startActivity(
                        Intent(this@MenuChatRoomSheetFragment.context, JoinChatRoomActivity::class.java)
                )
                this@MenuChatRoomSheetFragment.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
