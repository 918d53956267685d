/*
 * Declares a source that supplies lists of ZalleDexData as a flow of Result values.
 */
package ads

import app.result.Result
import id.co.obrolia.domain.model.entity.ads.ZalleDexData
import kotlinx.coroutines.flow.Flow

interface ZalleDexProvider {
    fun getAds(): Flow<Result<List<ZalleDexData>>>
}
