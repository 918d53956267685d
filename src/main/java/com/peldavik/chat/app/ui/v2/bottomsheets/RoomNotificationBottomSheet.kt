/*
 * Lets the user pick a room's notification level and marks the current one with a tick. The host
 * context must implement OnNotificationListener, or onAttach throws. The stored listener both
 * supplies the starting level in onPrepareView and receives the pick. Each tap stores the new
 * level, reports it, redraws the ticks and then dismisses the sheet.
 */
package com.peldavik.chat.app.ui.v2.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.peldavik.chat.R
import com.peldavik.commons.ui.base.BaseBottomSheetFragment2
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import app.ui2.makeInvisible
import app.ui2.show

class RoomNotificationBottomSheet : BaseBottomSheetFragment2(R.layout.sheet_room_notification) {
    private var notification: RoomNotification? = null

    private var listener: OnNotificationListener? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is OnNotificationListener) {
            throw RuntimeException("$context must be implemented")
        }
        listener = context
    }

    override fun onPrepareView(view: View, savedInstanceState: Bundle?) {
        notification = listener?.onGetNotification()

        initView()

        initComponentClick()
    }

    private fun initComponentClick() {
        requireView().findViewById<ConstraintLayout>(R.id.cl_none)
            .setOnClickListener {
                updateStateMentionAndDismiss(RoomNotification.None)
            }

        requireView().findViewById<ConstraintLayout>(R.id.cl_all_message)
            .setOnClickListener {
                updateStateMentionAndDismiss(RoomNotification.AllMessage)
            }

        requireView().findViewById<ConstraintLayout>(R.id.cl_only_mention)
            .setOnClickListener {
                updateStateMentionAndDismiss(RoomNotification.OnlyMention)
            }
    }

    /**
     * All three ticks are hidden first so that exactly one shows afterwards. For example, a
     * current level of OnlyMention leaves only iv_only_mention visible, and a null level shows the
     * None tick.
     */
    private fun initView() {
        requireView().findViewById<AppCompatImageView>(R.id.iv_all_message).makeInvisible()
        requireView().findViewById<AppCompatImageView>(R.id.iv_only_mention).makeInvisible()
        requireView().findViewById<AppCompatImageView>(R.id.iv_none).makeInvisible()

        // The when supplies the let result that the elvis consumes, so it must cover every
        // RoomNotification case. A new case needs a branch here.
        notification?.let { item ->
            when (item) {
                RoomNotification.AllMessage -> requireView().findViewById<AppCompatImageView>(R.id.iv_all_message).show()
                RoomNotification.OnlyMention -> requireView().findViewById<AppCompatImageView>(R.id.iv_only_mention).show()
                RoomNotification.None -> requireView().findViewById<AppCompatImageView>(R.id.iv_none).show()
            }
        } ?: run { requireView().findViewById<AppCompatImageView>(R.id.iv_none).show() }
    }

    /**
     * The listener hears the choice before the ticks are redrawn. Dismissal is then handed to
     * PeldavikAndroidUtil.runOnUIThread with 500, rather than being called directly.
     */
    private fun updateStateMentionAndDismiss(notificationMention: RoomNotification) {
        notification = notificationMention
        listener?.onSelected(notificationMention)
        initView()
        PeldavikAndroidUtil.runOnUIThread({ dismiss() }, 500)
    }

    interface OnNotificationListener {
        fun onSelected(notification: RoomNotification)
        fun onGetNotification(): RoomNotification
    }
}
