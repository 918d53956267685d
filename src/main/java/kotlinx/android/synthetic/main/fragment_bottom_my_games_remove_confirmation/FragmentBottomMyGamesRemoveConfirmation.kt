// The properties the Android Extensions plugin generates for layout fragment_bottom_my_games_remove_confirmation (no plugin runs here).
package kotlinx.android.synthetic.main.fragment_bottom_my_games_remove_confirmation

import id.co.obrolia.R

val androidx.fragment.app.Fragment.imageMyGamesRemoveLogo: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.imageMyGamesRemoveLogo)

val androidx.fragment.app.Fragment.buttonMyGamesRemove: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.buttonMyGamesRemove)

val androidx.fragment.app.Fragment.buttonMyGamesRemoveCancel: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.buttonMyGamesRemoveCancel)
