package app.video.list

/** Posted by the video list's retry row. */
class VideoRetryEvent
