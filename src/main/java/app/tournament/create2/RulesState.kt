package app.tournament.create2

/**
 * Posted when the rules text of the create form's options is saved; TournamentCreateFragment keeps it.
 */
class RulesState(val rules: String?)
