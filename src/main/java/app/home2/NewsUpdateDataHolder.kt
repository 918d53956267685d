/*
 * Holds one NewsUpdateData as a read-only property, with no other behavior.
 */
package app.home2

import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

class NewsUpdateDataHolder(val data: NewsUpdateData) {}
