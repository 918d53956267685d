package app.garvono

import androidx.appcompat.app.AppCompatActivity
import org.json.JSONObject

/**
 * toString labels it GarvoNoOpenChannelEvent and prints the activity and JSON.
 */
data class OpenChannelEvent(
    val garvoNoActivity: AppCompatActivity,
    val data: JSONObject
) {
    override fun toString(): String {
        return "GarvoNoOpenChannelEvent(garvoNoActivity=${garvoNoActivity}, data=${data})"
    }
}
