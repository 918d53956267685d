package app.booster2

import app.result.ParamObservableUseCase
import id.co.obrolia.domain.model.request.booster.plan.BoosterPlanStatusFetchingRequest

/**
 * Yields true when the plan is active, false when it is inactive.
 */
interface BoosterPlanStatusFetcher : ParamObservableUseCase<BoosterPlanStatusFetchingRequest, Boolean>
