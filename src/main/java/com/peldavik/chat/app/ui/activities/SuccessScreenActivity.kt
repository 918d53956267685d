/*
 * Confirms that a room or channel was created and offers one button that opens the room's chat.
 * Both companion functions start this screen with the room and a type string. onCreate reads them
 * and calls onPrepare, which picks the message text and the flags used to open the chat.
 */
package com.peldavik.chat.app.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.ParcelableChatRoom

class SuccessScreenActivity : BaseActivity(R.layout.activity_success_screen) {

    private lateinit var chatRoomParcel: ParcelableChatRoom
    private lateinit var successType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatRoomParcel = intent?.getParcelableExtra("chatRoomData")!!
        // The cast throws if the extra is missing. Any value other than "createRoom" is treated as
        // a channel.
        successType = intent?.getStringExtra("successType") as String

        // The up arrow is hidden, so leaving goes through the done button.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        onPrepare()
    }

    override fun onPrepare() {
        findViewById<TextView>(R.id.tv_success_message).text =
            if (successType == "createRoom") resources.getString(R.string.create_room_succeeded)
            else resources.getString(R.string.create_channel_succeeded)

        findViewById<RelativeLayout>(R.id.rl_done_success).setOnClickListener {
            // After a room is created, the chat opens in a new task. After a channel is created,
            // CLEAR_TOP is added as well, so an existing chat screen in the back stack is reused
            // and the screens above it are removed.
            ChatRoomActivity.launch(
                this, chatRoomParcel,
                flag = if (successType == "createRoom")
                    Intent.FLAG_ACTIVITY_NEW_TASK
                else
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            // Finishing removes this screen, so back from the chat does not return to it.
            finish()
        }
    }

    companion object {
        fun successCreateChannel(context: Context, parcel: ParcelableChatRoom) {
            context.startActivity(
                Intent(context, SuccessScreenActivity::class.java)
                    .putExtra("chatRoomData", parcel)
                    .putExtra("successType", "createChannel")
            )
        }

        fun successCreateRoom(context: Context, parcel: ParcelableChatRoom) {
            context.startActivity(
                Intent(context, SuccessScreenActivity::class.java)
                    .putExtra("chatRoomData", parcel)
                    .putExtra("successType", "createRoom")
            )
        }
    }

}
