package id.co.obrolia.constants

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The player counts the cloud-game filter offers; data.playerNumber is what the API takes. */
@Parcelize
enum class PlayerNumberType(private val playerNumber: Int, private val label: String) : Parcelable {
    ONE(1, "1 Player"),
    TWO(2, "2 Players"),
    THREE(3, "3 Players"),
    FOUR(4, "4 Players");

    val data = PlayerNumberOption(playerNumber, label)

    /** One filter row: selected is flipped by the list; viewType 100 is the plain row. */
    class PlayerNumberOption(
        val playerNumber: Int,
        val name: String,
        var selected: Boolean = false,
        val viewType: Int = 100
    )
}
