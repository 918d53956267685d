package id.co.obrolia.model.newsupdate_v3

import com.google.gson.Gson
import id.co.obrolia.data.remote.response.search_global.video.SearchVideoResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NewsUpdateDataTest {

    private fun video(category: String) = Gson().fromJson(
        """{"locale":"en","videoId":42,"image":"v.png","publishedDate":"2026-12-01",
           "detail":{"data":[{"locale":"id","slug":"vid-id","title":"Judul"},{"locale":"en","slug":"vid-en","title":"Title"}]},
           "category":{"data":{"data":$category}}}""",
        SearchVideoResponse::class.java
    )

    @Test
    fun aSearchedVideoTakesTheTextOfItsOwnLocale() {
        val data = NewsUpdateData().mapFromSearchVideoResponse(
            video("""[{"locale":"id","name":"Berita"},{"locale":"en","name":"News"}]""")
        )

        assertEquals("42", data.articleId)
        assertEquals("vid-en", data.slug)
        assertEquals("Title", data.title)
        assertEquals("v.png", data.image)
        assertEquals("News", data.topic)
        assertEquals(100, data.viewType)
    }

    @Test
    fun withoutACategoryInItsLocaleTheVideoHasNoTopic() {
        val data = NewsUpdateData().mapFromSearchVideoResponse(video("""[{"locale":"id","name":"Berita"}]"""))

        assertEquals("vid-en", data.slug)
        assertNull(data.topic)
    }
}
