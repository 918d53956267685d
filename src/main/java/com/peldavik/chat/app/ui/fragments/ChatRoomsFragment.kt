package com.peldavik.chat.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.peldavik.chat.databinding.FragmentChatRoomsBinding

/**
 * Written for this build: no file held it. Only the members its callers use: the rooms tab of
 * MyChatRoomsActivity, made by newInstance with its tab position, showing its layout
 * (FragmentChatRoomsBinding).
 */
class ChatRoomsFragment : Fragment() {

    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"

        @JvmStatic
        fun newInstance(sectionNumber: Int): ChatRoomsFragment {
            return ChatRoomsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentChatRoomsBinding.inflate(inflater, container, false).root
}
