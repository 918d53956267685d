package newsupdate

import id.co.obrolia.model.topic_v3.NewsUpdateTopicData

/** EventBus event: a news-update section's "read more" was tapped; NewsUpdateActivity opens that topic. */
class TopicClickEvent(newsUpdateTopicData: NewsUpdateTopicData?) {
    val topic: NewsUpdateTopicData? = newsUpdateTopicData
}
