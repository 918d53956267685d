package ixdemex

/** EventBus event: the teammate collection came back empty. */
class EmptyFindTeammateEvent
