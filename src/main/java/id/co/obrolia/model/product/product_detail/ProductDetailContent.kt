/*
 * Holds an optional id, name, content text and locale for one content block, and moves them
 * through an Android Parcel as four strings in a fixed order.
 */
package id.co.obrolia.model.product.product_detail

import android.os.Parcel
import android.os.Parcelable

class ProductDetailContent(
	private var id: String? = null,

	private var name: String? = null,

	private var content: String? = null,

	private var locale: String? = null,
) : Parcelable {

	/**
	 * These four writes must stay in the order createFromParcel reads them, because ProductDetail
	 * embeds these strings inline with no length or marker around them.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(name)
		parcel.writeString(content)
		parcel.writeString(locale)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ProductDetailContent> {
		override fun createFromParcel(parcel: Parcel): ProductDetailContent {
			return ProductDetailContent(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ProductDetailContent?> {
			return arrayOfNulls(size)
		}
	}
}
