/*
 * Bottom sheet offering edit and remove actions for one game; it holds nothing but the game info
 * read from its arguments. When the view is created, the game info is read first, then click
 * listeners go on the two labels. Each click posts an event to the default EventBus that carries
 * that game info. Any subscriber on the bus receives it, and the sheet itself takes no further
 * action.
 */
package app.mygames2

import android.os.Bundle
import android.view.View
import id.co.obrolia.R
import id.co.obrolia.base.BaseBottomSheetFragment
import id.co.obrolia.model.game_info.GameInfoData
import kotlinx.android.synthetic.main.fragment_bottom_my_games_more_option.*
import org.greenrobot.eventbus.EventBus

class MyGamesMoreBottomSheet : BaseBottomSheetFragment() {
    /**
     * Stays null unless the arguments hold a parcelable under the game-info key.
     */
    private var gameInfo: GameInfoData? = null

    companion object {

        /**
         * Sets no arguments, so gameInfo stays null unless a caller sets arguments before the view
         * is created.
         */
        fun createInstance(): MyGamesMoreBottomSheet {
            return MyGamesMoreBottomSheet()
        }
    }

    private fun initArgs() {
        val bundle = arguments
        if (bundle != null) {
            gameInfo = bundle.getParcelable("id.co.obrolia.extra_game_info_data")
        }
    }

    override fun getContentViewResource(): Int {
        return R.layout.fragment_bottom_my_games_more_option
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArgs()
        initView()
    }

    private fun initView() {
        setupEditClick()
        setupRemoveClick()
    }

    private fun setupEditClick() {
        // Safe call: if the synthetic view lookup returns null, no listener is attached.
        labelMyGamesMoreEdit?.setOnClickListener { view ->
            onEditClicked(view)
        }
    }

    private fun onEditClicked(view: View) {
        // gameInfo is read at click time and may be null; subscribers must handle that.
        EventBus.getDefault().post(EditMyGameEvent(gameInfo))
    }

    private fun setupRemoveClick() {
        labelMyGamesMoreRemove?.setOnClickListener { view ->
            onRemoveClicked(view)
        }
    }

    private fun onRemoveClicked(view: View) {
        // Same as the edit path, but posts RemoveMyGameEvent.
        EventBus.getDefault().post(RemoveMyGameEvent(gameInfo))
    }

}
