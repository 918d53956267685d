/*
 * Declares initialising the plan ordering SDK and fetching a user's plans, both as Flowables
 * taking maps keyed by parameter name.
 */
package booster.remote

import id.co.obrolia.data.model.remote.booster.plan.BoosterPlanCollectionResponse
import id.co.obrolia.data.remote.response.BaseResponse
import io.reactivex.Flowable

interface PlanRemoteSource {
    fun init(withParam: Map<String?, Any?>): Flowable<Boolean>
    fun getPlans(withParam: Map<String?, Any?>): Flowable<BaseResponse<BoosterPlanCollectionResponse>>
}
