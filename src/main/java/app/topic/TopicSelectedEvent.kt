package app.topic

import id.co.obrolia.model.topic_v3.NewsUpdateTopicData

/**
 * Event to notify when a topic is selected/deselected
 */
class TopicSelectedEvent(val data: NewsUpdateTopicData) {
}
