package ralsalix

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.request.label.LabelRequest

/**
 * Takes a LabelRequest and emits a flow of String Results.
 */
interface LabelUseCase : UseCaseFlowWithParam<LabelRequest, String>
