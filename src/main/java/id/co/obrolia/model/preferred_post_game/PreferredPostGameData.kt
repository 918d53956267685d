package id.co.obrolia.model.preferred_post_game

import com.google.gson.annotations.SerializedName

import id.co.obrolia.model.BaseDataModel

class PreferredPostGameData : BaseDataModel, PreferredPostGameDataMapper {
   override var isLoading: Boolean = false
   override var errorMessage: String? = null
   override var exception: Throwable? = null

    var id: String? = null
    var name: String? = null
    var image: String? = null
    /**
     * Gson binds this field under the key "isUserFollowed", not under the property name.
     */
    @SerializedName("isUserFollowed")
    var userFollowed: Boolean = false
    var logo: String? = null

}
