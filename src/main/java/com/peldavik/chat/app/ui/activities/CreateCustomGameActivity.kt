/*
 * Screen with one name field and an add button that sends a create-game request through the
 * presenter, which reports back through onSuccessCreateCustomGame or onError. Pressing add
 * disables the field and shows the loading overlay. On success the overlay is hidden and the
 * screen closes. On error the overlay is hidden, the field is enabled again and the error message
 * is shown as a toast.
 */
package com.peldavik.chat.app.ui.activities

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.ui.components.SimpleTextWatcher
import com.peldavik.chat.app.ui.presenters.CreateCustomGamePresenter
import com.peldavik.chat.app.ui.views.CreateCustomGameView
import com.peldavik.chat.data.payload.api.game.CreateCustomGameRequest
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.Game

class CreateCustomGameActivity :
  BaseActivity(R.layout.activity_create_custom_game),
  CreateCustomGameView.View {

    /**
     * The presenter is built with this activity as its view, so its results arrive in the
     * callbacks below.
     */
    private val presenter = CreateCustomGamePresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.create_room_add_custom_game)
        onPrepare()
    }

    override fun onPrepare() {
        findViewById<EditText>(R.id.et_game_name_input).addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // Keeps the button disabled while the field is empty, including after the text is
                // cleared again.
                findViewById<Button>(R.id.btn_add_custom_game).isEnabled = text.isNotEmpty()
            }
        })
        findViewById<Button>(R.id.btn_add_custom_game).setOnClickListener { onCreateGamePressed() }
    }

    override fun onSuccessCreateCustomGame(game: Game) {
        showLoadingOverlay(false)
        finish()
    }

    override fun onError(error: Error) {
        showLoadingOverlay(false)
        findViewById<EditText>(R.id.et_game_name_input).isEnabled = true
        this.appToast(Utils.stringifyErrorMessage(error))
    }

    private fun onCreateGamePressed() {
        findViewById<EditText>(R.id.et_game_name_input).isEnabled = false
        showLoadingOverlay()

        // The name is sent exactly as typed, without trimming, so a name of only spaces is sent as
        // is.
        presenter.onCreateCustomGame(
          CreateCustomGameRequest(
            findViewById<EditText>(R.id.et_game_name_input).text.toString()
          )
        )
    }
}
