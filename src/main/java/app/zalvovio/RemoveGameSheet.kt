/*
 * Bottom sheet that asks the user to confirm removing a game. It reads the game info from its
 * arguments and shows that game's logo. It wires two buttons: cancel dismisses the sheet, and
 * remove posts a RemoveGameEvent carrying that info over EventBus for a subscriber to handle.
 */
package app.zalvovio

import android.os.Bundle
import android.view.View
import id.co.obrolia.R
import id.co.obrolia.base.BaseBottomSheetFragment
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.game_info.GameInfoData
import kotlinx.android.synthetic.main.fragment_bottom_my_games_remove_confirmation.*
import org.greenrobot.eventbus.EventBus

class RemoveGameSheet :
    BaseBottomSheetFragment() {

    // ---------------- Properties ----------------



    private var gameInfo: GameInfoData? = null

    override fun getContentViewResource(): Int
        = R.layout.fragment_bottom_my_games_remove_confirmation

    // ---------------- Life Cycle ----------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Arguments must be read first, because initView uses gameInfo to load the logo.
        initArgs()
        initView()
    }

    // ---------------- Private Function ----------------

    private fun initArgs(){

        arguments?.let {

            // Without arguments or this key, gameInfo stays null and loadLogo receives null.
            gameInfo = it.getParcelable("id.co.obrolia.extra_game_info_data")
        }
    }

    private fun initView(){
        setupRemoveButton()
        setupCancelButton()

        loadLogo(gameInfo?.game?.logo)
    }

    private fun setupCancelButton(){

        buttonMyGamesRemoveCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun setupRemoveButton(){

        buttonMyGamesRemove.setOnClickListener {

            // The sheet itself removes nothing; the subscriber receives gameInfo, which may be
            // null.
            EventBus.getDefault().post(
                RemoveGameEvent(gameInfo)
            )
        }
    }

    private fun loadLogo(logo: String?){

        ImageLoader.loadUrl(requireContext(), logo, imageMyGamesRemoveLogo)
    }

    // ---------------- Companion ----------------

    companion object {

        val TAG: String? = RemoveGameSheet::class.java.canonicalName

        fun newInstance(): RemoveGameSheet {

            return RemoveGameSheet()
        }
    }
}
