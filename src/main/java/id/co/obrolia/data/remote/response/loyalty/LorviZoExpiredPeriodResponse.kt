/*
 * Holds a nullable balance and a nullable list of DetailPoint entries, each pairing a point count
 * with an expiry date string, and both classes are Parcelable. Both classes hand-write toString,
 * equals and hashCode, giving them value equality over all their fields much like data classes.
 */
package id.co.obrolia.data.remote.response.loyalty

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class LorviZoExpiredPeriodResponse(
	val balance: Int? = null,

	val detailPoint: List<DetailPoint>? = null
) : Parcelable {
	@Parcelize
	class DetailPoint(
		val point: Int? = null,

		val expiredDate: String? = null
	) : Parcelable {
		override fun toString(): String {
			return "DetailPoint(" +
				"point=$point, " +
				"expiredDate=$expiredDate" +
				")"
		}

		/**
		 * Two points are equal when both fields match, with null equal only to null.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is DetailPoint) return false
			if (point != other.point) return false
			if (expiredDate != other.expiredDate) return false

			return true
		}

		/**
		 * Nulls hash as 0, so point=5 with a null expiredDate gives 5*31+0=155.
		 */
		override fun hashCode(): Int {
			var result = point?.hashCode() ?: 0
			result = 31 * result + (expiredDate?.hashCode() ?: 0)

			return result
		}
	}

	override fun toString(): String {
		return "LorviZoExpiredPeriodResponse(" +
			"balance=$balance, " +
			"detailPoint=$detailPoint" +
			")"
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is LorviZoExpiredPeriodResponse) return false
		if (balance != other.balance) return false
		// List equality compares entries in order using DetailPoint.equals.
		if (detailPoint != other.detailPoint) return false

		return true
	}

	override fun hashCode(): Int {
		var result = balance?.hashCode() ?: 0
		result = 31 * result + (detailPoint?.hashCode() ?: 0)

		return result
	}
}
