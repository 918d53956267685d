package ralsalix

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.request.label.RalsaLixRequest

/**
 * Takes a RalsaLixRequest and emits a flow of String Results.
 */
interface RalsaLixUseCase : UseCaseFlowWithParam<RalsaLixRequest, String>
