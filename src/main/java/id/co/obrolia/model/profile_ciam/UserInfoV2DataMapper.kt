/*
 * Wraps a UserInfoV2Response's cn array in UserInfoV2Data, and a null response maps to null.
 */
package id.co.obrolia.model.profile_ciam

import id.co.obrolia.data.remote.response.profile.UserInfoV2Response

interface UserInfoV2DataMapper {
    fun mapFromResponse(response: UserInfoV2Response?): UserInfoV2Data? {
        return response?.let {
            UserInfoV2Data(
                cn = it.cn
            )
        }
    }
}
