package events

/** Posted by the video search results' "view all" row. */
class ViewAllEvent
