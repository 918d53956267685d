/*
 * Declares the mapper contract that turns a PhoneNumberHistoryCollectionResponse into
 * PhoneNumberHistoryListData.
 */
package id.co.obrolia.model.transaction.phone_number_history

import id.co.obrolia.data.remote.response.transaction.phone_number.PhoneNumberHistoryCollectionResponse
import id.co.obrolia.model.mapper.BaseMapper

interface PhoneNumberHistoryListDataMapper : BaseMapper.ResponseDataMapper<PhoneNumberHistoryListData, PhoneNumberHistoryCollectionResponse>
