/*
 * Declares the paid-tournament invoice use case as a UseCaseFlowWithParam typed on
 * TournamentInvoiceRequest and TournamentInvoiceData.
 */
package tournament2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_invoice.TournamentInvoiceData
import id.co.obrolia.domain.model.request.tournament.join_paid_tournament.TournamentInvoiceRequest

interface TournamentInvoiceUseCase : UseCaseFlowWithParam<TournamentInvoiceRequest,
        TournamentInvoiceData>
