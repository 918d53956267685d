/*
 * Carries the generic plan list type so Gson can rebuild it.
 */
package booster.remote

import com.google.gson.reflect.TypeToken
import id.co.obrolia.data.model.remote.booster.plan.BoosterPlanItemResponse

class PlanListTypeToken : TypeToken<List<BoosterPlanItemResponse?>?>()
