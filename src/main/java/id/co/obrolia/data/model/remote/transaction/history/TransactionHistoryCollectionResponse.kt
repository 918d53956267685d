/*
 * Gson model for one page of transaction history: the item list under the data key, plus meta,
 * read under its own field name.
 */
package id.co.obrolia.data.model.remote.transaction.history

import com.google.gson.annotations.SerializedName
import id.co.obrolia.data.model.remote.meta.MetaResponse

data class TransactionHistoryCollectionResponse(
  @SerializedName("data") private val data: List<TransactionHistoryItemResponse>? = null,
  private var meta: MetaResponse? = null,
): TransactionHistoryCollectionResponseMapper
