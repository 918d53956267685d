/*
 * Binds PhoneNumberHistoryData to both base mapper contracts, the single-response one and the list
 * one, with String as the response type.
 */
package id.co.obrolia.model.transaction.phone_number_history

import id.co.obrolia.model.mapper.BaseMapper

interface PhoneNumberHistoryDataMapper : BaseMapper.ResponseDataMapper<PhoneNumberHistoryData, String>, BaseMapper.ResponseListDataMapper<PhoneNumberHistoryData,String>
