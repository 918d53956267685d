/*
 * Shows a single pin or unpin entry for a room chat and reports the tap to a listener.
 * setDataPinned must be called before the view is prepared, because onPrepareView picks the icon
 * and label from isPinned. Without that call, isPinned stays false and the listener stays null, so
 * the entry reads as pin and a tap only dismisses the sheet.
 */
package com.peldavik.chat.app.ui.v2.bottomsheets

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.peldavik.chat.R
import com.peldavik.commons.ui.base.BaseBottomSheetFragment2
import app.ui.getFragmentString

class SettingRoomMenuBottomSheet : BaseBottomSheetFragment2(R.layout.sheet_setting_room_menu) {

    private var listener: OnPinnedRoomChatInteractionListener? = null
    private var isPinned: Boolean = false

    override fun onPrepareView(view: View, savedInstanceState: Bundle?) {
        val iconPinnedRoom =
            if (isPinned) R.drawable.ic_q_unpined_room_menu else R.drawable.ic_q_pinned_room_menu
        val labelPinnedRoom =
            if (isPinned) R.string.label_unpin_room_chat_menu else R.string.label_pin_room_chat_menu

        requireView().findViewById<AppCompatImageView>(R.id.iv_pinned_room_menu)
            .setImageResource(iconPinnedRoom)
        requireView().findViewById<AppCompatTextView>(R.id.tv_pinned_room_menu)
            .text = getFragmentString(labelPinnedRoom)
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_pinned_room_chat)
            .setOnClickListener {
                // The listener gets the state from before the tap, so true means the room was
                // pinned, and the caller decides the new state.
                listener?.onPinnedRoomChat(isPinned)
                dismiss()
            }
    }

    fun setDataPinned(isPinned: Boolean, listener: OnPinnedRoomChatInteractionListener) {
        this.isPinned = isPinned
        this.listener = listener
    }

    interface OnPinnedRoomChatInteractionListener {
        fun onPinnedRoomChat(isPinned: Boolean)
    }

    companion object {
        const val TAG = "SettingRoomMenuBottomSheet"

        @JvmStatic
        fun newInstance(): SettingRoomMenuBottomSheet = SettingRoomMenuBottomSheet()
    }
}
