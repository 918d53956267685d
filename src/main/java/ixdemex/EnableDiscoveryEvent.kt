package ixdemex

/** EventBus event: the user asked to make the hidden matchmaking profile discoverable again. */
class EnableDiscoveryEvent
