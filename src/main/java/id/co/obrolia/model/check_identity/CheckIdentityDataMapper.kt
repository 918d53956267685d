/*
 * Fixes the generic response mapper to turn CheckIdentityResponse into CheckIdentityData.
 */
package id.co.obrolia.model.check_identity

import id.co.obrolia.data.remote.response.register.CheckIdentityResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface CheckIdentityDataMapper :
    ResponseMapper<CheckIdentityData, CheckIdentityResponse>
