package addgame

/**
 * Posted by the matchmaking add-game step (ixdemex.addgame.AddGameFragment) once the game info was
 * saved; IxdeMexProfileSetupActivity then moves to the next step.
 */
class GameInfoSetupEvent
