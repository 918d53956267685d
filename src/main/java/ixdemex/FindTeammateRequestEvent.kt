package ixdemex

/** EventBus event: a find-teammate request was made again (the matchmaking activity reloads the teammates). */
class FindTeammateRequestEvent
