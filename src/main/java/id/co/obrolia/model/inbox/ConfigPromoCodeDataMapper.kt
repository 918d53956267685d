/*
 * Mapping contract from an inbox ConfigPromoCode response to ConfigPromoCodeData.
 */
package id.co.obrolia.model.inbox

import id.co.obrolia.data.remote.response.inbox.InboxResponse
import id.co.obrolia.model.mapper.BaseMapper

interface ConfigPromoCodeDataMapper: BaseMapper.ResponseDataMapper<ConfigPromoCodeData, InboxResponse.ConfigPromoCode>
