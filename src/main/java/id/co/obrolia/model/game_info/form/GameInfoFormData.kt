/*
 * Converts server form configs for game info into parcelable form-field models and restores them
 * from a Parcel. A single config is mapped field by field, with null parts falling back to false,
 * zero, empty or TEXT defaults. The list variant maps each config the same way but keeps only
 * image and selection fields. writeToParcel and createFromParcel share one fixed field order, and
 * nested items use GameInfoFormItemData's own parcel methods.
 */
package id.co.obrolia.model.game_info.form

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.constants.GameInfoFormType
import id.co.obrolia.data.remote.response.game.GameInfoResponse

/**
 * Mapping ignores the receiver's own fields and returns a new instance.
 */
class GameInfoFormData(
        var type: GameInfoFormType = GameInfoFormType.TEXT,
        var isRequired: Boolean = false,
        var isAlphanumeric: Boolean = false,
        var isNumber: Boolean = false,
        var isText: Boolean = false,
        var isAllowWhiteSpace: Boolean = false,
        var isHidden: Boolean = false,
        var isEnabled: Boolean = false,
        var maxSize: Int? = null,
        var max: Int = 0,
        var min: Int = 0,
        var label: String? = null,
        var placeHolder: String? = null,
        var code: String = "",
        var isEligible: Boolean = false,
        var name: String? = null,
        var items: List<GameInfoFormItemData> = emptyList(),
) : GameInfoFormDataMapper, Parcelable {

    override fun mapFromResponse(
            config: GameInfoResponse.FormConfig?,
            loading: Boolean?,
            errorMessage: String?,
            exception: Throwable?,
    ): GameInfoFormData {
        return GameInfoFormData().also { data ->
            val configType = config?.type
            // Each validation flag is false when the config, its validation block or the flag
            // itself is null.
            data.isRequired = config?.validation?.isRequired ?: false
            data.isAlphanumeric = config?.validation?.isAlphanumeric ?: false
            data.isNumber = config?.validation?.isNumber ?: false
            data.isText = config?.validation?.isText ?: false
            data.isAllowWhiteSpace = config?.validation?.isAllowWhitespace ?: false
            data.isHidden = config?.validation?.isHidden ?: false
            data.isEnabled = config?.validation?.isEnabled ?: false

            // for MULTIPLE_SELECTION, max depends on whether the content list has an item with id "0"
            data.max = when {
                // For example, five items with none having id "0" give 5 - 1 = 4, and five items
                // including one with id "0" give 5 - 2 = 3. With a null list, all() returns null,
                // so the else branch gives 4 - 2 = 2.
                configType == GameInfoFormType.MULTIPLE_SELECTION.type -> {
                    val list = config?.contentList?.data
                    when (list?.all { it.id != "0" }) {
                        true -> (list?.size ?: 2) - 1
                        else -> (list?.size ?: 4) - 2
                    }
                }

                // Other types except MULTIPLE_IMAGE take the configured max, or 1 when it is
                // absent; MULTIPLE_IMAGE is fixed at 4 whatever the config says.
                configType != GameInfoFormType.MULTIPLE_IMAGE.type -> config?.max ?: 1
                else -> 4
            }



            // if there no min , use 0 as default
            data.min = config?.min ?: 0

            data.placeHolder = config?.translation?.placeholder
            data.label = config?.label
            data.code = config?.code ?: ""
            // A null mapped list becomes empty, so items is never null.
            data.items = GameInfoFormItemData().mapFromResponse(config?.contentList?.data) ?: emptyList()
            // Optional fields start eligible and required ones do not; a missing required flag
            // counts as optional.
            data.isEligible = !(config?.validation?.isRequired ?: false)
            data.name = config?.translation?.name
            data.maxSize = config?.validation?.maxTotalFileSize

            // Any other type code falls back to TEXT.
            data.type = when (configType) {
                GameInfoFormType.MULTIPLE_IMAGE.type -> GameInfoFormType.MULTIPLE_IMAGE
                GameInfoFormType.MULTIPLE_SELECTION.type -> GameInfoFormType.MULTIPLE_SELECTION
                else -> GameInfoFormType.TEXT
            }
        }
    }

    /**
     * TEXT results, including unrecognised types, are filtered out, so only MULTIPLE_IMAGE and
     * MULTIPLE_SELECTION fields remain; a null input list gives null, not an empty list.
     */
    fun mapFromResponse(list: List<GameInfoResponse.FormConfig>?): List<GameInfoFormData>? {
        return list?.asSequence()?.map {
            mapFromResponse(it)
        }?.filter {
            it.type == GameInfoFormType.MULTIPLE_IMAGE || it.type == GameInfoFormType.MULTIPLE_SELECTION
        }?.toList()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel field by field; booleans go out as 1 or 0 and the
     * enum as its name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.type.name)
        dest.writeInt(if (isRequired) 1 else 0)
        dest.writeInt(if (isAlphanumeric) 1 else 0)
        dest.writeInt(if (isNumber) 1 else 0)
        dest.writeInt(if (isText) 1 else 0)
        dest.writeInt(if (isAllowWhiteSpace) 1 else 0)
        dest.writeInt(if (isHidden) 1 else 0)
        dest.writeInt(if (isEnabled) 1 else 0)
        // A presence flag comes before maxSize so the reader knows whether a second int follows;
        // null writes only the 0 flag.
        if (maxSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxSize!!)
        }
        dest.writeInt(max)
        dest.writeInt(min)
        dest.writeString(label)
        dest.writeString(placeHolder)
        dest.writeString(code)
        dest.writeInt(if (isEligible) 1 else 0)
        dest.writeString(name)
        // Items are written as a count followed by each item's own data, which createFromParcel
        // reads back with repeat.
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GameInfoFormData> {
        override fun createFromParcel(parcel: Parcel): GameInfoFormData {
            // Kotlin evaluates named arguments in the order written, which mirrors the write
            // order. valueOf throws if the stored name is not a GameInfoFormType constant.
            val gameInfoFormData = GameInfoFormData(
                    type = GameInfoFormType.valueOf(parcel.readString()!!),
                    isRequired = parcel.readInt() != 0,
                    isAlphanumeric = parcel.readInt() != 0,
                    isNumber = parcel.readInt() != 0,
                    isText = parcel.readInt() != 0,
                    isAllowWhiteSpace = parcel.readInt() != 0,
                    isHidden = parcel.readInt() != 0,
                    isEnabled = parcel.readInt() != 0,
                    maxSize = if (parcel.readInt() == 0) null else parcel.readInt(),
                    max = parcel.readInt(),
                    min = parcel.readInt(),
                    label = parcel.readString(),
                    placeHolder = parcel.readString(),
                    code = parcel.readString()!!,
                    isEligible = parcel.readInt() != 0,
                    name = parcel.readString()
            )
            val itemSize = parcel.readInt()
            val itemList = arrayListOf<GameInfoFormItemData>()
            repeat(itemSize) {
                itemList.add(GameInfoFormItemData.createFromParcel(parcel))
            }
            gameInfoFormData.items = itemList
            return gameInfoFormData
        }

        override fun newArray(size: Int): Array<GameInfoFormData?> {
            return arrayOfNulls(size)
        }

    }
}
