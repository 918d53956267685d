package searchglobal

/**
 * Posted on the EventBus by the search results' tournament view-all tile; the global search opens its
 * tournament tab.
 */
class ViewAllTournamentEvent
