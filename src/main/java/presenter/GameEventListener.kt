package presenter

/** The page that hosts MyGamesFragment (GameInfoActivity); the fragment keeps it and calls nothing on it. */
interface GameEventListener
