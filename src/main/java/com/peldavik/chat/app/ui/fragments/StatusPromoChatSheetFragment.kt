/*
 * Shows a bottom sheet explaining why a promo or tournament cannot be used: it has expired, it is
 * limited to certain platforms, or, for any other error type, it is over quota. setData stores the
 * error type, platform codes and product flag in the fragment arguments. onViewCreated reads them
 * back through the getters to fill the title and body texts, and it expands the sheet once the
 * dialog is shown.
 */
package com.peldavik.chat.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.TypeProductError

class StatusPromoChatSheetFragment : BottomSheetDialogFragment() {
    // setData keeps these in the arguments, so a sheet that the system recreates shows them again.
    private val platforms: List<String> get() = requireArguments().getStringArrayList("platforms").orEmpty()
    /**
     * setData must run before onViewCreated, or reading this throws.
     */
    private val status: TypeProductError get() = requireArguments().getSerializable("status") as TypeProductError
    /**
     * A missing key reads as true, the same default that setData uses.
     */
    private val isProduct: Boolean get() = requireArguments().getBoolean("is_product", true)

    /**
     * Platform codes become labels joined by commas, so ["ios", "web"] gives "<ios label>, <web
     * label>". An unknown code maps to an empty label, so ["ios", "x"] turns "[<ios label>, ]"
     * into "<ios label>, ".
     */
    private fun onPrepare() {
        // Joins the platform labels and strips the list brackets
        val prerequisites =
            platforms.map { value -> platform(value) }.toString().replace("[\\[\\]]".toRegex(), "")
        val statusTitle: String
        val statusMessage: String
        // EXPIRED picks promo or tournament wording by isProduct, and PLATFORM puts the platform
        // list into both strings. Every other value falls to the over-quota texts whatever
        // isProduct says.
        when (status) {
            TypeProductError.EXPIRED -> {
                statusTitle =
                    if (isProduct) getString(R.string.label_title_expired_promo) else getString(R.string.label_title_expired_tournament)
                statusMessage =
                    if (isProduct) getString(R.string.label_body_expired_promo) else getString(R.string.label_body_expired_tournament)
            }

            TypeProductError.PLATFORM -> {
                statusTitle = getString(R.string.label_title_available_platform_promo, prerequisites)
                statusMessage = getString(R.string.label_body_available_platform_promo, prerequisites)
            }

            else -> {
                statusTitle = getString(R.string.label_title_over_quota)
                statusMessage = getString(R.string.label_body_over_quota)
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.tv_title_message)?.text = statusTitle
        requireView().findViewById<AppCompatTextView>(R.id.tv_body_message)?.text = statusMessage
    }

    /**
     * Codes are compared exactly, so any other spelling or letter case yields an empty label.
     */
    private fun platform(status: String): String {
        return when (status) {
            "ios" -> {
                getString(R.string.label_available_ios)
            }
            "android_store" -> {
                getString(R.string.label_available_android_store)
            }
            "android_non_store" -> {
                getString(R.string.label_available_android_non_store)
            }
            "web" -> {
                getString(R.string.label_available_web)
            }
            else -> ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.sheet_status_promo_chat_bot, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Material bottom-sheet container is looked up and forced to STATE_EXPANDED each time
        // the dialog is shown. The texts are filled right away by onPrepare and do not wait for
        // that.
        dialog?.let { dialogInterface ->
            dialogInterface.setOnShowListener {
                val parentLayout = (dialog as BottomSheetDialog)
                    .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                BottomSheetBehavior.from(parentLayout).apply {
                    peekHeight = 3840
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        onPrepare()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Replaces the whole arguments bundle, so values from an earlier call are lost, and a null
     * list is stored as empty. Call it before the sheet is shown so that onViewCreated can read
     * the values.
     */
    fun setData(type: TypeProductError, list: List<String>?, isProduct: Boolean = true) {
        arguments = Bundle().apply {
            putSerializable("status", type)
            putBoolean("is_product", isProduct)
            putStringArrayList("platforms", ArrayList(list.orEmpty()))
        }
    }

    companion object {
        /**
         * Holds the Class object itself, not a String name.
         */
        val TAG = StatusPromoChatSheetFragment::class.java

        fun newInstance(): StatusPromoChatSheetFragment {
            return StatusPromoChatSheetFragment()
        }
    }
}
