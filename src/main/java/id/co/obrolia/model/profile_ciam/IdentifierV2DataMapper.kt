/*
 * Maps an IdentifierV2Response into IdentifierV2Data and returns null for a null response. The
 * nested userInfo goes through UserInfoV2DataMapper, called on a throwaway instance.
 */
package id.co.obrolia.model.profile_ciam

import id.co.obrolia.data.remote.response.profile.IdentifierV2Response

interface IdentifierV2DataMapper {
    fun mapFromResponse(response: IdentifierV2Response?): IdentifierV2Data? {
        return response?.let {
            IdentifierV2Data(
                identifierID = it.identifierId,
                idenType = it.idenType,
                oldUidDG = it.oldUidDG,
                isPrimary = it.isPrimary ?: false,
                userInfo = UserInfoV2Data().mapFromResponse(it.userInfo)
            )
        }

    }
}
