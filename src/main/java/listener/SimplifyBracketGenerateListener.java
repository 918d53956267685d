package listener;

import id.co.obrolia.page.esport.tournament_create.model.CreateTournamentSimplifyModel;

/**
 * The simplified create-tournament steps' actions (members named as the step fragments call them):
 * go on to the next step or save the form as draft, generate the bracket, and finish.
 */
public interface SimplifyBracketGenerateListener {

    void onNextStep(CreateTournamentSimplifyModel model);

    void onSaveDraft(CreateTournamentSimplifyModel model);

    void onGenerateBracket();

    void onCreateTournamentDone();
}
