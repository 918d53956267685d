/*
 * Carries three optional gradient strings through an Android Parcel. writeToParcel and
 * createFromParcel both use the order gradient1 to gradient3, with no presence flags, because
 * writeString and readString carry null themselves.
 */
package id.co.obrolia.model.product.product_color

import android.os.Parcel
import android.os.Parcelable

data class ProductColor(
	private var gradient1: String? = null,

	private var gradient2: String? = null,

	private var gradient3: String? = null,
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(gradient1)
		parcel.writeString(gradient2)
		parcel.writeString(gradient3)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ProductColor> {
		override fun createFromParcel(parcel: Parcel): ProductColor {
			return ProductColor(
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ProductColor?> {
			return arrayOfNulls(size)
		}
	}

}
