/*
 * Holds the onboarding token alongside the loading and error state; its mapping comes from
 * OnboardingDataMapper's default method.
 */
package id.co.obrolia.model.onboarding

import id.co.obrolia.model.BaseDataModel

class OnboardingData : BaseDataModel, OnboardingDataMapper {
    override var isLoading: Boolean = false
    override var errorMessage: String? = null
    var token: String? = null
    override var exception: Throwable? = null
}
