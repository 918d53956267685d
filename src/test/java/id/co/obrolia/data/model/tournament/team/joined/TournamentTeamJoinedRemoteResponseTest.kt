package id.co.obrolia.data.model.tournament.team.joined

import com.google.gson.Gson
import id.co.obrolia.constants.TransactionStatus
import id.co.obrolia.domain.model.entity.tournament.join.TournamentJoinTeamMemberType
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Test

class TournamentTeamJoinedRemoteResponseTest {

    // The contact field is a 5-character prefix followed by Base64 of "email,phone".
    private fun epen(email: String, phone: String) =
        "xxxxx" + Base64.getEncoder().encodeToString("$email,$phone".toByteArray())

    private fun member(id: String, role: String) =
        """{"id":"$id","name":"N$id","usernameDg":"u$id","epen":"${epen("$id@mail.test", "0812$id")}",
            "paymentStatus":"paid","district":{"id":"d1","name":"Bandung"},$role}"""

    @Test
    fun splitsTheTeamIntoCaptainMembersCoachAndSubstitutes() {
        val response = Gson().fromJson(
            """{"isComplete":1,"team":{"id":"t1","teamName":"Tigers","logo":"t.png","teamMember":{"data":[
               ${member("1", "\"isCaptain\":true")},${member("2", "\"isCaptain\":false")},
               ${member("3", "\"isCoach\":true")},${member("4", "\"isSubstitute\":true")}]}}}""",
            TournamentTeamJoinedRemoteResponse::class.java
        )

        val team = response.teamData!!

        assertEquals("t1", team.id)
        assertEquals("Tigers", team.name)
        assertEquals("t.png", team.logo)
        assertEquals(true, team.isComplete)
        val captain = team.captain.single()
        assertEquals("1@mail.test", captain.email)
        assertEquals("08121", captain.phoneNumber)
        assertEquals("Bandung", captain.district!!.name)
        assertEquals(TransactionStatus.PAID, captain.paymentStatus)
        assertEquals(TournamentJoinTeamMemberType.CAPTAIN, captain.type)
        assertEquals(listOf("u2"), team.member.map { it.username })
        assertEquals(listOf("u3"), team.coach.map { it.username })
        assertEquals(listOf(TournamentJoinTeamMemberType.SUBSTITUTION), team.substitution.map { it.type })
    }
}
