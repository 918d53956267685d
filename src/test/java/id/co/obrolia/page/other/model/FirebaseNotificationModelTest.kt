package id.co.obrolia.page.other.model

import android.os.Bundle
import com.huawei.hms.push.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirebaseNotificationModelTest {

    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } })

    @Test
    fun readsThePushDataAndItsTranslations() {
        val model = FirebaseNotificationModel.fromRemoteMessage(
            message(
                "id" to "42",
                "type" to "tournament",
                "title" to "Match",
                "body" to "Starts soon",
                "languages" to """{"id":{"title":"Pertandingan","body":"Segera mulai"},"en":{"title":"Match","body":"Starts soon"}}"""
            )
        )

        assertEquals("42", model.id)
        assertEquals("tournament", model.type)
        assertEquals("Starts soon", model.body)
        assertEquals("Pertandingan", model.translation.indonesian.title)
        assertEquals("Starts soon", model.translation.english.body)
    }

    @Test
    fun missingKeysStayNull() {
        val model = FirebaseNotificationModel.fromRemoteMessage(message("title" to "Hello"))

        assertEquals("Hello", model.title)
        assertNull(model.image)
        assertNull(model.translation)
    }
}
