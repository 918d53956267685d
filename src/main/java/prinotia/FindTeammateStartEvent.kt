package prinotia

/** Posted when the matchmaking profile's first setup is started. */
class FindTeammateStartEvent
