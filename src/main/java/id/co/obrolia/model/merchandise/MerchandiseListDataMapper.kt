/*
 * Fixes the generic ResponseMapper to map a list of MerchandiseResponse into a nullable
 * MerchandiseListData.
 */
package id.co.obrolia.model.merchandise

import id.co.obrolia.data.remote.response.redeem.MerchandiseResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface MerchandiseListDataMapper: ResponseMapper<MerchandiseListData?, List<MerchandiseResponse>>
