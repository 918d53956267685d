/*
 * Dialog fragment that uses the FullDialog theme, inflates the game ID layout and closes itself
 * when its close button is tapped.
 */
package app.productdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.DialogFragment
import id.co.obrolia.R.id as ViewIds
import id.co.obrolia.R

class GameIdDialog : DialogFragment() {

    /**
     * Returning the style here applies it to the dialog window this fragment creates.
     */
    override fun getTheme(): Int {
        return R.style.FullDialog
    }

    override fun onCreateView(
        inflator: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflator.inflate(R.layout.fragment_game_id_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain btnPopUpClose; if the lookup finds no view, the listener call
        // fails on a null view.
        ViewIds.btnPopUpClose.let {
            view.findViewById<ImageButton>(it).setOnClickListener {
                dismiss()
            }
        }
    }
}
