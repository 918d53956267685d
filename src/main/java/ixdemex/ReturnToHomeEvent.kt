package ixdemex

/** EventBus event: the home button of the matchmaking screens (the matchmaking activity goes back home). */
class ReturnToHomeEvent
