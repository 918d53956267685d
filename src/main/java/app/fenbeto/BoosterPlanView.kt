package app.fenbeto

import id.co.obrolia.domain.model.entity.booster.plan.BoosterPlanData

interface BoosterPlanView {
    fun onCollectResult(valid: Boolean)
    fun showInvalidInput()
    /**
     * Receives only non-empty lists. An empty result goes to showEmptyPlans instead.
     */
    fun showBoosterPlans(boosterPlans: List<BoosterPlanData>)
    fun showEmptyPlans()
    fun showError()
}
