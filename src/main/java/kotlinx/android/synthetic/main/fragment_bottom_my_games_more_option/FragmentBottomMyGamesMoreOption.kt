// The properties the Android Extensions plugin generates for layout fragment_bottom_my_games_more_option (no plugin runs here).
package kotlinx.android.synthetic.main.fragment_bottom_my_games_more_option

import id.co.obrolia.R

val androidx.fragment.app.Fragment.labelMyGamesMoreEdit: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.labelMyGamesMoreEdit)

val androidx.fragment.app.Fragment.labelMyGamesMoreRemove: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.labelMyGamesMoreRemove)
