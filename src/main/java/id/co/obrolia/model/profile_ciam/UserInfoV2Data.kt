/*
 * Holds the cn string array from the user info response.
 */
package id.co.obrolia.model.profile_ciam

class UserInfoV2Data(
    var cn: Array<String>? = null
): UserInfoV2DataMapper
