/*
 * Use case contract that takes an AnalyticSubmitRequest and yields a flow of Boolean Results.
 */
package analytic2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.request.analytic.AnalyticSubmitRequest

interface AnalyticSubmitUseCase : UseCaseFlowWithParam<AnalyticSubmitRequest, Boolean>
