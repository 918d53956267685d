/*
 * Declares a use case that takes a bonus-note fetch request and produces a flow of Boolean.
 */
package app.config

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.request.config.purchase.prepaid_note.AppConfigPurchaseItemBonusNoteFetchRequest

interface BonusNoteFetchUseCase :
    UseCaseFlowWithParam<AppConfigPurchaseItemBonusNoteFetchRequest, Boolean>
