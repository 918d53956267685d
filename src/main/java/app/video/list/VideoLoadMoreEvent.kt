package app.video.list

/** Posted by the video list's load-more row. */
class VideoLoadMoreEvent
