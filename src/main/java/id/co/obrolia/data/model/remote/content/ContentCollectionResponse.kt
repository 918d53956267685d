/*
 * Turns a Gson-parsed list of key and contents items into domain objects in several ways. The
 * first item's contents can be read as raw text or parsed as BoosterServerConfigData JSON. Every
 * item can become an ordered home menu entry, entries with fixed keys become booster footer
 * labels, and numeric keys become error messages. The first-item and footer accessors assume data
 * is present and throw when it is null or lacks what they need.
 */
package id.co.obrolia.data.model.remote.content

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.booster.acceleration.error_message.BoosterAccelerationErrorMessageData
import id.co.obrolia.domain.model.entity.booster.config.BoosterServerConfigData
import id.co.obrolia.domain.model.entity.content.booster.ContentBoosterFooterData
import id.co.obrolia.domain.model.entity.home_menu.HomeMenuData

data class ContentCollectionResponse(
    @SerializedName("data")
    val data: List<ContentItemResponse>? = null,
) : ContentCollectionResponseMapper {

    /**
     * Throws if data is null or empty; a null contents on the first item yields an empty string.
     */
    fun getFirstContents() = data!![0].contents.orEmpty()
    fun toBoosterServerConfig(): BoosterServerConfigData {
        val gson = Gson()
        // The first item's contents is itself a JSON string, so it is parsed a second time into
        // the config type.
        return gson.fromJson(data!![0].contents, BoosterServerConfigData::class.java)
    }

    fun toHomeMenu(): List<HomeMenuData> {
        return data?.map { item ->
            val gson = Gson()
            // Each item's contents is a JSON menu and the item's key is copied onto it, so a null
            // contents or key throws; hidden menus are then dropped and the rest sorted ascending
            // by order.
            val menu = gson.fromJson(item.contents!!, HomeMenuData::class.java)
            menu.apply {
                key = item.key!!
            }
        }?.toList()?.filter { menu ->
            menu.isShow
        }?.sortedBy { it.order } ?: emptyList()
    }

    /**
     * Each footer field is looked up by its key with the first match winning, and any missing key
     * or null contents throws.
     */
    fun toBoosterFooterData() = ContentBoosterFooterData(
        data!!.firstOrNull { e -> e.key == "label_booster_footer_title" }!!.contents!!,
        data!!.firstOrNull { e -> e.key == "label_booster_footer_subtitle" }!!.contents!!,
        data!!.firstOrNull { e -> e.key == "label_booster_footer_subtitle2" }!!.contents!!,
        data!!.firstOrNull { e -> e.key == "label_booster_footer_subtitle2_value" }!!.contents!!,
        data!!.firstOrNull { e -> e.key == "label_booster_footer_comparison1_title" }!!.contents!!,
        data!!.firstOrNull { e -> e.key == "label_booster_footer_comparison1_value" }!!.contents!!,
        data!!.firstOrNull { e -> e.key == "label_booster_footer_comparison2_title" }!!.contents!!,
        data!!.firstOrNull { e -> e.key == "label_booster_footer_comparison2_value" }!!.contents!!,
        data!!.firstOrNull { e -> e.key == "label_booster_footer_content" }!!.contents!!,

        data!!.firstOrNull { e -> e.key == "img_booster_landing" }!!.contents!!
    )


    /**
     * Every non-null key must parse as an integer or toInt throws; only a null key becomes -1.
     */
    fun toErrorMessageList(): List<BoosterAccelerationErrorMessageData> {
        return data?.map { e ->
            BoosterAccelerationErrorMessageData(
                e.key?.toInt() ?: -1,
                e.contents!!
            )
        }?.toList() ?: listOf()
    }
}
