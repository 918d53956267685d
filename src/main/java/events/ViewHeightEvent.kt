package events

/** Posted on EventBus with a web page's full height in device pixels (ViewHeightInterface). */
class ViewHeightEvent(val height: Float)
