/*
 * Holds one FAQ entry's optional id, question and answer, and moves them through an Android Parcel
 * as three strings in a fixed order.
 */
package id.co.obrolia.model.product.product_detail

import android.os.Parcel
import android.os.Parcelable

class ProductDetailFaqData(
	private var id: String? = null,

	private var question: String? = null,

	private var answer: String? = null,
) : Parcelable {

	/**
	 * The write order must match createFromParcel, because ProductDetail reads these three strings
	 * inline between its own fields.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(question)
		parcel.writeString(answer)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ProductDetailFaqData> {
		override fun createFromParcel(parcel: Parcel): ProductDetailFaqData {
			return ProductDetailFaqData(
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ProductDetailFaqData?> {
			return arrayOfNulls(size)
		}
	}
}
