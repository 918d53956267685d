/*
 * One profile identifier, with its primary flag and optional nested user info.
 */
package id.co.obrolia.model.profile_ciam

class IdentifierV2Data(
    var identifierID: String? = null,
    var idenType: String? = null,
    var oldUidDG: String? = null,
    var isPrimary: Boolean = false,
    var userInfo: UserInfoV2Data? = null
) : IdentifierV2DataMapper
