package com.peldavik.chat.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.garvono.OpenChannelEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.peldavik.chat.databinding.FragmentChannelListBinding

/**
 * Written for this build: no file held it. Only the members its callers use: the channel list
 * that the chat services open as a dialog over the voice call's activity (newInstance, TAG,
 * initiateFromDgActivity with the call's OpenChannelEvent), showing its layout
 * (FragmentChannelListBinding).
 */
class ChannelListFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "ChannelListFragment"

        @JvmStatic
        fun newInstance(): ChannelListFragment = ChannelListFragment()
    }

    /** The call event this list was opened from. */
    var openChannelEvent: OpenChannelEvent? = null
        private set

    fun initiateFromDgActivity(event: OpenChannelEvent) {
        openChannelEvent = event
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentChannelListBinding.inflate(inflater, container, false).root
}
