package id.co.obrolia.model.profile_badge

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Properties live in the primary constructor, so Parcelize writes them all to the parcel.
@Parcelize
class UserBadgeData(
    /**
     * All string fields stay null until mapFromUserBadge fills them. Point values are kept as
     * text, not numbers.
     */
    var typeName: String? = null,
    var typeTitle: String? = null,
    var typeDescription: String? = null,
    var typeBody: String? = null,
    var typeIcon: String? = null,
    var typeIconDisabled: String? = null,
    var badgeName: String? = null,
    var badgeIcon: String? = null,
    var nextBadgePoint: String? = null,
    var nextBadgeName: String? = null,
    var currentPoint: String? = null,
    var userId: String? = null,
    var badgesTable: String? = null,
    var seeMore: Boolean = false,
    var webViewHeight: Int = 0
) : Parcelable, UserBadgeDataMapper
