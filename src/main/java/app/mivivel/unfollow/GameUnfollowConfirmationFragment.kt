/*
 * Asks the user to confirm unfollowing a game, in a bottom sheet that shows the game's logo.
 * onViewCreated reads the GameData from the arguments first, and only then loads the logo and
 * wires the confirm and cancel buttons, because loadGameLogo depends on gameData. Each button only
 * posts GameUnfollowConfirmEvent or CancelUnfollowEvent to the default EventBus. Neither handler
 * dismisses the sheet, so closing it and performing the unfollow are left to whoever receives the
 * event.
 */
package app.mivivel.unfollow

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import id.co.obrolia.R.id as ViewIds
import com.google.android.material.imageview.ShapeableImageView
import id.co.obrolia.R
import id.co.obrolia.base.BaseBottomSheetFragment
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.game.GameData
import org.greenrobot.eventbus.EventBus

class GameUnfollowConfirmationFragment : BaseBottomSheetFragment() {
    /**
     * Stays null if the argument is missing or was passed as null. The logo load then receives a
     * null URL.
     */
    private var gameData: GameData? = null

    override fun getContentViewResource(): Int {
        return R.layout.fragment_game_feed_unfollow_confirmation_v3
    }

    private fun initArgs() {
        // This key must match the one newInstance writes.
        gameData = arguments?.getParcelable("id.co.obrolia.extra_game_data")
    }

    private fun initView() {
        loadGameLogo()
        setupConfirmButton()
        setupCancelButton()
    }

    private fun setupCancelButton() {
        requireView().findViewById<TranslationMaterialButton>(ViewIds.buttonGameUnfollowCancel).setOnClickListener(::onCancelClick)
    }

    private fun onCancelClick(v: View?) {
        EventBus.getDefault().post(CancelUnfollowEvent())
    }

    private fun loadGameLogo() {
        ImageLoader.loadUrl(requireContext(), gameData?.logo, requireView().findViewById<ShapeableImageView>(ViewIds.imageGameUnfollowLogo))
    }

    private fun setupConfirmButton() {
        requireView().findViewById<TranslationMaterialButton>(ViewIds.buttonGameUnfollow).setOnClickListener(::onConfirmClick)
    }

    private fun onConfirmClick(v: View?) {
        // The event carries no game data, so the receiver must already know which game is being
        // unfollowed.
        EventBus.getDefault().post(GameUnfollowConfirmEvent())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * data may be null and is bundled as is.
         */
        fun newInstance(data: GameData?): GameUnfollowConfirmationFragment {
            return GameUnfollowConfirmationFragment().apply {
                arguments = bundleOf(
                        "id.co.obrolia.extra_game_data" to data
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initArgs must run before initView, or the logo would load with gameData still null.
        initArgs()
        initView()
    }
}
