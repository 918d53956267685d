package id.co.obrolia.data.remote.response.search_global.article

import android.os.Parcel
import android.os.Parcelable

/**
 * The article's text per locale (slug, title, content). Parcel layout: element count, then each
 * DataX written in place.
 */
class TranslationX(
        val data: List<DataX>
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readInt().let { size ->
            ArrayList<DataX>(size).apply { repeat(size) { add(DataX.CREATOR.createFromParcel(source)) } }
        }
    )

    override fun equals(other: Any?): Boolean = this === other || (other is TranslationX && data == other.data)

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "TranslationX(data=$data)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(data.size)
        data.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TranslationX> = object : Parcelable.Creator<TranslationX> {
            override fun createFromParcel(source: Parcel): TranslationX = TranslationX(source)
            override fun newArray(size: Int): Array<TranslationX?> = arrayOfNulls(size)
        }
    }
}
