// The properties the Android Extensions plugin generates for layout activity_join_chat_room (no plugin runs here).
package kotlinx.android.synthetic.main.activity_join_chat_room

import com.peldavik.chat.R

val android.app.Activity.et_input_room_link: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_input_room_link)!!

val androidx.fragment.app.Fragment.et_input_room_link: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.et_input_room_link)!!

val android.app.Activity.ll_recommended_game_error: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_recommended_game_error)!!

val androidx.fragment.app.Fragment.ll_recommended_game_error: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_recommended_game_error)!!

val android.app.Activity.ll_top_game_error: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_top_game_error)!!

val androidx.fragment.app.Fragment.ll_top_game_error: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_top_game_error)!!

val android.app.Activity.rv_recommended_rooms: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_recommended_rooms)!!

val androidx.fragment.app.Fragment.rv_recommended_rooms: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_recommended_rooms)!!

val android.app.Activity.rv_rooms_top_game: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_rooms_top_game)!!

val androidx.fragment.app.Fragment.rv_rooms_top_game: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_rooms_top_game)!!

val android.app.Activity.tv_submit: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_submit)!!

val androidx.fragment.app.Fragment.tv_submit: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_submit)!!

val android.app.Activity.vf_recommended_rooms: android.widget.ViewFlipper
    get() = findViewById<android.widget.ViewFlipper>(R.id.vf_recommended_rooms)!!

val androidx.fragment.app.Fragment.vf_recommended_rooms: android.widget.ViewFlipper
    get() = requireView().findViewById<android.widget.ViewFlipper>(R.id.vf_recommended_rooms)!!

val android.app.Activity.vf_top_games: android.widget.ViewFlipper
    get() = findViewById<android.widget.ViewFlipper>(R.id.vf_top_games)!!

val androidx.fragment.app.Fragment.vf_top_games: android.widget.ViewFlipper
    get() = requireView().findViewById<android.widget.ViewFlipper>(R.id.vf_top_games)!!

val android.app.Activity.fl_progress_overlay: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_progress_overlay)!!

val androidx.fragment.app.Fragment.fl_progress_overlay: android.widget.FrameLayout
    get() = requireView().findViewById<android.widget.FrameLayout>(R.id.fl_progress_overlay)!!
