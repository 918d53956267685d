package skipstep

/** Posted on the EventBus when the user confirms skipping the step. */
class SkipYesEvent
