/*
 * The mapper type from ProfileResponse to SaveProfileData, implemented by SaveProfileData.
 */
package id.co.obrolia.model.profile

import id.co.obrolia.data.remote.response.profile.ProfileResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface SaveProfileDataMapper: ResponseMapper<SaveProfileData, ProfileResponse>
