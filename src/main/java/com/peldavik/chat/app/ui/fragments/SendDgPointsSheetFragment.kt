/*
 * A bottom sheet where the user toggles four point amounts (100, 300, 500 and 1000) and the sheet
 * keeps a running total of the selected ones. Each tile's click listener, set up in onViewCreated,
 * flips that tile's flag and then calls calculateSendPointDG with the tile's index. That method
 * reads the flag, restyles the tile, adds or subtracts the amount, and enables or disables the
 * submit button. The listener then toasts the new total. The flags and the total are shared state,
 * and each flag must be flipped before the calculation reads it.
 */
package com.peldavik.chat.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.appToast

class SendDgPointsSheetFragment : BottomSheetDialogFragment() {

    /**
     * Each flag records whether its tile is currently selected. Only its click listener changes
     * it, inverting it on every tap.
     */
    private var isSelectedPoint100 = false
    private var isSelectedPoint300 = false
    private var isSelectedPoint500 = false
    private var isSelectedPoint1000 = false
    /**
     * The sum of the selected amounts. Selecting 100 and then 500 gives 600; deselecting 100
     * afterwards leaves 500.
     */
    private var nominalPoint: Int = 0

    // selectedPoint: 1 = 100, 2 = 300, 3 = 500, 4 = 1000 points
    private fun calculateSendPointDG(selectedPoint: Int) {
        // The flag has already been flipped by the caller, so true means the tile was just
        // selected: the border turns grey, the amount is added and submit is enabled. False means
        // it was just deselected: the border turns white and the amount is subtracted. Any other
        // selectedPoint value matches no branch and changes nothing.
        when (selectedPoint) {
            1 -> {
                if (isSelectedPoint100) {
                    requireView().findViewById<TextView>(R.id.tv_100_dg_points)
                        .background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.border_grey_rounded
                    )
                    nominalPoint += 100
                    requireView().findViewById<Button>(R.id.btn_submit_dg_point_gift).isEnabled =
                        true
                } else {
                    requireView().findViewById<TextView>(R.id.tv_100_dg_points)
                        .background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.border_white_rounded
                    )
                    nominalPoint -= 100
                    // Submit is disabled only when the total returns to zero, because other tiles
                    // may still be selected. With 300 and 1000 selected (1300), deselecting 1000
                    // leaves 300 and submit stays enabled; deselecting 300 as well reaches 0 and
                    // disables it.
                    if (nominalPoint == 0) {
                        requireView().findViewById<Button>(R.id.btn_submit_dg_point_gift).isEnabled =
                            false
                    }
                }
            }
            2 -> {
                if (isSelectedPoint300) {
                    requireView().findViewById<TextView>(R.id.tv_300_dg_point)
                        .background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.border_grey_rounded
                    )
                    nominalPoint += 300
                    requireView().findViewById<Button>(R.id.btn_submit_dg_point_gift).isEnabled =
                        true
                } else {
                    requireView().findViewById<TextView>(R.id.tv_300_dg_point)
                        .background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.border_white_rounded
                    )
                    nominalPoint -= 300
                    if (nominalPoint == 0) {
                        requireView().findViewById<Button>(R.id.btn_submit_dg_point_gift).isEnabled =
                            false
                    }
                }
            }
            3 -> {
                if (isSelectedPoint500) {
                    requireView().findViewById<TextView>(R.id.tv_500_dg_point)
                        .background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.border_grey_rounded
                    )
                    nominalPoint += 500
                    requireView().findViewById<Button>(R.id.btn_submit_dg_point_gift).isEnabled =
                        true
                } else {
                    requireView().findViewById<TextView>(R.id.tv_500_dg_point)
                        .background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.border_white_rounded
                    )
                    nominalPoint -= 500
                    if (nominalPoint == 0) {
                        requireView().findViewById<Button>(R.id.btn_submit_dg_point_gift).isEnabled =
                            false
                    }
                }
            }
            4 -> {
                if (isSelectedPoint1000) {
                    requireView().findViewById<TextView>(R.id.tv_1000_dg_points)
                        .background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.border_grey_rounded
                    )
                    nominalPoint += 1000
                    requireView().findViewById<Button>(R.id.btn_submit_dg_point_gift).isEnabled =
                        true
                } else {
                    requireView().findViewById<TextView>(R.id.tv_1000_dg_points)
                        .background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.border_white_rounded
                    )
                    nominalPoint -= 1000
                    if (nominalPoint == 0) {
                        requireView().findViewById<Button>(R.id.btn_submit_dg_point_gift).isEnabled =
                            false
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The simple class name, usable as the fragment tag when the sheet is shown.
         */
        val TAG: String = SendDgPointsSheetFragment::class.java.simpleName

        /**
         * Takes no arguments, so every new sheet starts with nothing selected and a total of zero.
         */
        fun newInstance() = SendDgPointsSheetFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragments_send_dg_points, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Submit starts disabled to match the initial total of zero.
        requireView().findViewById<Button>(R.id.btn_submit_dg_point_gift).isEnabled = false

        // Fills the nominal label from a string resource, using a fixed literal as its format
        // argument.
        requireView().findViewById<TextView>(R.id.tv_point_nominal).text =
            context?.resources?.getString(R.string.label_dg_point_nominal, "10.500")

        // The listener runs once the dialog is shown, after the material bottom sheet container
        // exists. The casts throw if the dialog is not a BottomSheetDialog or the container is not
        // a FrameLayout.
        dialog?.setOnShowListener {
            val bottomSheet =
                (dialog as BottomSheetDialog).findViewById<View>(
                    com.google.android.material.R.id.design_bottom_sheet
                )
            val behavior = BottomSheetBehavior.from(bottomSheet as FrameLayout)
            behavior.peekHeight = 3840
            // Opens the sheet fully expanded rather than at peek height, so the whole layout shows
            // without dragging.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        requireView().findViewById<ImageView>(R.id.iv_close_sheet).setOnClickListener {
            dismiss()
        }

        // The flag is toggled before calculateSendPointDG runs because that method decides between
        // adding and subtracting from the flag's new value. The toast therefore shows the updated
        // total.
        requireView().findViewById<TextView>(R.id.tv_100_dg_points).setOnClickListener {
            isSelectedPoint100 = !isSelectedPoint100
            calculateSendPointDG(1)
            appToast("Point $nominalPoint")
        }

        // Same toggle, recalculate and toast sequence as the 100 tile, using index 2 for 300.
        requireView().findViewById<TextView>(R.id.tv_300_dg_point).setOnClickListener {
            isSelectedPoint300 = !isSelectedPoint300
            calculateSendPointDG(2)
            appToast("Point $nominalPoint")
        }

        // Index 3 maps to 500 in calculateSendPointDG.
        requireView().findViewById<TextView>(R.id.tv_500_dg_point).setOnClickListener {
            isSelectedPoint500 = !isSelectedPoint500
            calculateSendPointDG(3)
            appToast("Point $nominalPoint")
        }

        // Index 4 maps to 1000 in calculateSendPointDG.
        requireView().findViewById<TextView>(R.id.tv_1000_dg_points).setOnClickListener {
            isSelectedPoint1000 = !isSelectedPoint1000
            calculateSendPointDG(4)
            appToast("Point $nominalPoint")
        }

        requireView().findViewById<Button>(R.id.btn_submit_dg_point_gift).setOnClickListener {

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
