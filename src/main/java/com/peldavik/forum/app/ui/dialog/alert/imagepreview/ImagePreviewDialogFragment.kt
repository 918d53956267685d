/*
 * Shows a list of media in a full-screen, swipeable pager inside a dialog, opened at a chosen
 * index. A caller builds it with newInstance, then calls setItem and setPosition. These store the
 * items and the index both in fields and in the fragment arguments, so a recreated dialog can take
 * them back in onCreate. onCreateDialog gives mediaList to the adapter and opens the pager at
 * currentPosition. The close button only tells the listener, and the listener decides what happens
 * next.
 */
package com.peldavik.forum.app.ui.dialog.alert.imagepreview

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.peldavik.forum.R
import com.peldavik.forum.app.ui.adapters.MediaPreviewAdapter
import com.peldavik.forum.domain.entity.common.Media

class ImagePreviewDialogFragment : DialogFragment() {

    /**
     * Comes from newInstance, or from onAttach after recreation; if neither the parent fragment
     * nor the activity implements the interface, the cast in onAttach throws.
     */
    private lateinit var listener: OnImagePreviewListener

    private var currentPosition: Int = 0

    /**
     * Lazy, so mediaList, declared below, is read only on first use, after it has been
     * initialized.
     */
    private val imageAdapter by lazy {
        MediaPreviewAdapter(mediaList)
    }

    private val mediaList: MutableList<Media> = mutableListOf()

    companion object {
        private const val ARGS_MEDIA = "media"
        private const val ARGS_POSITION = "position"

        fun newInstance(listener: OnImagePreviewListener) = ImagePreviewDialogFragment().apply {
            this.listener = listener
            // An empty Bundle lets setItem and setPosition call requireArguments without throwing.
            arguments = Bundle()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A dialog the system recreated gets its listener back from the screen that shows it.
        if (!::listener.isInitialized) listener = (parentFragment ?: activity) as OnImagePreviewListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog takes back its items and position from its arguments.
        if (savedInstanceState != null) {
            requireArguments().getParcelableArrayList<Media>(ARGS_MEDIA)?.let { mediaList.addAll(it) }
            currentPosition = requireArguments().getInt(ARGS_POSITION)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_dialog_preview_image, null)

        val viewPagerImagePreview = view.findViewById<ViewPager2>(R.id.vp_image_preview)
        viewPagerImagePreview.adapter = imageAdapter
        // False skips the scroll animation, so the pager opens directly on the stored index.
        viewPagerImagePreview.setCurrentItem(currentPosition, false)

        view.findViewById<AppCompatImageButton>(R.id.iv_close).setOnClickListener {
            // The button does not dismiss the dialog itself; closing is left to the listener's
            // onDismiss.
            listener.onDismiss()
        }

        builder.apply {
            val customDialog = builder.create()
            customDialog.setView(view)
            customDialog.setCancelable(true)
            // A transparent window background leaves only the inflated layout visible.
            customDialog.window?.setBackgroundDrawableResource(R.color.transparent)
            return customDialog
        }
    }

    override fun onResume() {
        super.onResume()
        val window = dialog!!.window
        val layoutParams = window!!.attributes
        // Set on each resume so the window fills the screen in both directions.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = layoutParams
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(items: List<Media>) {
        // Old items are cleared only when new ones arrive: with three items shown,
        // setItem(emptyList()) leaves all three in place.
        if (items.isNotEmpty()) {
            mediaList.clear()
        }
        mediaList.addAll(items)
        // An ArrayList copy goes into the arguments so onCreate can restore it after recreation.
        requireArguments().putParcelableArrayList(ARGS_MEDIA, ArrayList(mediaList))
        imageAdapter.notifyDataSetChanged()
    }

    fun setPosition(currentPosition: Int) {
        this.currentPosition = currentPosition
        // This does not move a pager that is already shown; it only affects the next
        // onCreateDialog.
        requireArguments().putInt(ARGS_POSITION, currentPosition)
    }

    interface OnImagePreviewListener {
        fun onDismiss()
    }
}
