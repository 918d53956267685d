/*
 * Shows one of three empty-state pages in a ViewFlipper, chosen by an int state code passed in the
 * arguments. onCreate reads the code, onViewCreated wires extra UI for the no-login state only,
 * and onResume picks the flipper page on every resume. The no-login state also sets its image and
 * a button that opens the find-rooms screen from the hosting activity.
 */
package com.peldavik.chat.app.ui.v2.fragments

import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.peldavik.chat.R
import com.peldavik.chat.app.ui.v2.activities.FindRoomsV2Activity

class EmptyChatRoomV2Fragment : Fragment(R.layout.fragment_empty_state_v2) {

    /**
     * This default applies only when there are no arguments; newInstance always supplies the
     * state.
     */
    private var emptyState = ARG_EMPTY_STATE_NO_LOGIN

    companion object {
        private const val ARG_POSITION = "position"
        private const val ARG_EMPTY_STATE = "empty_state"
        const val ARG_EMPTY_STATE_NO_LOGIN = 1
        const val ARG_EMPTY_STATE_NO_CONVERSATION = 2
        const val ARG_EMPTY_STATE_NO_RESULT = 3

        fun newInstance(emptyState: Int) = EmptyChatRoomV2Fragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_EMPTY_STATE, emptyState)
            }
        }

        /**
         * Works like the one-argument version, but also stores position under its own key.
         */
        fun newInstance(position: Int, emptyState: Int) = EmptyChatRoomV2Fragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_POSITION, position)
                putInt(ARG_EMPTY_STATE, emptyState)
            }
        }
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // getInt returns 0 when the key is missing, and 0 falls to the else branch in
            // onResume, so the no-result page would show.
            emptyState = it.getInt(ARG_EMPTY_STATE)
        }
    }

    override fun onResume() {
        // The page is chosen again on each resume, so the flipper always reflects emptyState after
        // the view is recreated.
        super.onResume()
        // Any state other than no-login or no-conversation shows the no-result page
        requireView().findViewById<ViewFlipper>(R.id.vf_empty_state)?.displayedChild = when (emptyState) {
            // Example: NO_CONVERSATION (2) selects child 1, and NO_RESULT (3) selects child 2.
            ARG_EMPTY_STATE_NO_LOGIN -> 0
            ARG_EMPTY_STATE_NO_CONVERSATION -> 1
            else -> 2
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        // Only the no-login state gets the image and the button; the other states keep the
        // layout's defaults.
        if (emptyState == ARG_EMPTY_STATE_NO_LOGIN) {
            requireView().findViewById<AppCompatImageView>(R.id.iv_empty_landing).setImageResource(R.drawable.ic_empty_chatroom)

            requireView().findViewById<AppCompatButton>(R.id.btn_find_rooms_empty_landing).setOnClickListener {
                // If the fragment has been detached, activity is null and the tap does nothing.
                activity?.let { activity ->
                    FindRoomsV2Activity.launch(activity)
                }
            }
        }
    }
}
