package skipstep

/** Posted on the EventBus when the user chooses not to skip the step. */
class SkipNoEvent
