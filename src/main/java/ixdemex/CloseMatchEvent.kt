package ixdemex

/** EventBus event: closes the open match card. */
class CloseMatchEvent
