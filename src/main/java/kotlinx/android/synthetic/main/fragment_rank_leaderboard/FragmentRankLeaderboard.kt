// The properties the Android Extensions plugin generates for layout fragment_rank_leaderboard (no plugin runs here).
package kotlinx.android.synthetic.main.fragment_rank_leaderboard

import id.co.obrolia.R

val androidx.fragment.app.Fragment.allGamesLayout: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.allGamesLayout)

val androidx.fragment.app.Fragment.allRegionLayout: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.allRegionLayout)

val androidx.fragment.app.Fragment.badgeIconRankBtm: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.badgeIconRankBtm)

val androidx.fragment.app.Fragment.badgeIconRankTop: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.badgeIconRankTop)

val androidx.fragment.app.Fragment.btnBrowseTournament: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.btnBrowseTournament)

val androidx.fragment.app.Fragment.emptyLeaderboardView: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.emptyLeaderboardView)

val androidx.fragment.app.Fragment.gameIcon: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.gameIcon)

val androidx.fragment.app.Fragment.groupNeedLogin: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.groupNeedLogin)

val androidx.fragment.app.Fragment.groupViewContent: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.groupViewContent)

val androidx.fragment.app.Fragment.imageBadge: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.imageBadge)

val androidx.fragment.app.Fragment.lockImage: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.lockImage)

val androidx.fragment.app.Fragment.loginButton: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.loginButton)

val androidx.fragment.app.Fragment.profileImageBtm: de.hdodenhof.circleimageview.CircleImageView
    get() = requireView().findViewById<de.hdodenhof.circleimageview.CircleImageView>(R.id.profileImageBtm)

val androidx.fragment.app.Fragment.profileImageTop: de.hdodenhof.circleimageview.CircleImageView
    get() = requireView().findViewById<de.hdodenhof.circleimageview.CircleImageView>(R.id.profileImageTop)

val androidx.fragment.app.Fragment.progressExp: android.widget.ProgressBar
    get() = requireView().findViewById<android.widget.ProgressBar>(R.id.progressExp)

val androidx.fragment.app.Fragment.rvLeaderboard: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvLeaderboard)

val androidx.fragment.app.Fragment.stickyRankBottomView: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.stickyRankBottomView)

val androidx.fragment.app.Fragment.stickyRankTopView: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.stickyRankTopView)

val androidx.fragment.app.Fragment.textAllGames: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.textAllGames)

val androidx.fragment.app.Fragment.textAllRegion: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.textAllRegion)

val androidx.fragment.app.Fragment.textLevelPointsContent: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.textLevelPointsContent)

val androidx.fragment.app.Fragment.textNameBtm: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.textNameBtm)

val androidx.fragment.app.Fragment.textNameTop: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.textNameTop)

val androidx.fragment.app.Fragment.textNumberOrderBtm: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.textNumberOrderBtm)

val androidx.fragment.app.Fragment.textNumberOrderTop: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.textNumberOrderTop)

val androidx.fragment.app.Fragment.textPointsBtm: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.textPointsBtm)

val androidx.fragment.app.Fragment.textPointsTop: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.textPointsTop)
