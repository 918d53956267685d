package id.co.obrolia.data.model.tournament.joined

import com.google.gson.Gson
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantType
import org.junit.Assert.assertEquals
import org.junit.Test

class TournamentDetailJoinedRemoteResponseTest {

    @Test
    fun aJoinedTournamentWithoutRegistrationDatesStillMaps() {
        val detail = Gson().fromJson(
            """{"slug":"mlbb-cup","name":"MLBB Cup","startDate":"2024-02-01","endDate":"2024-02-03",
               "game":{"name":"Mobile Legends","image":"g.png","logo":"l.png"},
               "participantType":"team","paidType":0,"entrylist":{"id":"e1"}}""",
            TournamentDetailJoinedRemoteResponse::class.java
        ).toDomain()

        assertEquals("mlbb-cup", detail.slug)
        assertEquals("e1", detail.registrationId)
        assertEquals(TournamentParticipantType.TEAM, detail.participantType)
    }
}
