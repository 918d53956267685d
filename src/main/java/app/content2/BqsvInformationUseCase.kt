/*
 * Flow use case producing a nullable list of nullable BqsvInformationData.
 */
package app.content2

import id.co.obrolia.domain.model.entity.content.bqsv.BqsvInformationData
import domain.usecase.UseCaseFlow

interface BqsvInformationUseCase : UseCaseFlow<List<BqsvInformationData?>?>
