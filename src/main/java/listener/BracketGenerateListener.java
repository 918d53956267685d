package listener;

import id.co.obrolia.page.esport.tournament_create.model.CreateTournamentModel;

/**
 * The create-tournament steps' actions, handled by CreateTournamentActivity (members named as it
 * overrides them): submit or save a step as draft, ask for the bracket confirmation, and leave.
 */
public interface BracketGenerateListener {

    void onStepOneSubmitted(CreateTournamentModel tournamentModel);

    void onStepTwoSubmitted(CreateTournamentModel tournamentModel);

    void onStepOneDraftSaved(CreateTournamentModel tournamentModel);

    void onStepTwoDraftSaved(CreateTournamentModel tournamentModel);

    void onCreateTournamentCancelled();

    void onConfirmRequested();
}
