/*
 * Flow use case mapping a PrefixProviderKey to a nullable regex string.
 */
package app.content2

import id.co.obrolia.constants.PrefixProviderKey
import domain.usecase.UseCaseFlowWithParam

interface PrefixRegexUseCase :
    UseCaseFlowWithParam<PrefixProviderKey, String?>
