/*
 * Fixes the response mapper contract to ContentResponse input and TopupFooterListData output.
 */
package id.co.obrolia.model.topup_footer

import id.co.obrolia.data.remote.response.content.ContentResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface TopupFooterListDataMapper : ResponseMapper<TopupFooterListData, ContentResponse>
