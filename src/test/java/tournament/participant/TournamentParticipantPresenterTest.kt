package tournament.participant

import android.os.Looper
import app.result.Result
import id.co.obrolia.domain.model.entity.tournament.TournamentPaidType
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantType
import id.co.obrolia.domain.model.entity.tournament.team.TournamentTeamData
import id.co.obrolia.domain.model.request.tournament.team.TournamentTeamFetchRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tournament2.GetTournamentTeamUseCase

@RunWith(RobolectricTestRunner::class)
class TournamentParticipantPresenterTest {

    private class FakeTeamUseCase(private val result: Result<TournamentTeamData>) : GetTournamentTeamUseCase {
        override var job: Job? = null
        val slugs = mutableListOf<String>()

        override fun execute(param: TournamentTeamFetchRequest): Flow<Result<TournamentTeamData>> {
            slugs += param.tournamentSlug
            return flowOf(result)
        }
    }

    private class RecordingView : TournamentParticipantView {
        val calls = mutableListOf<String>()
        override fun showIndividualFree() { calls += "individualFree" }
        override fun setLoadingVisible(visible: Boolean) { calls += "loading:$visible" }
        override fun showTeamFree() { calls += "teamFree" }
        override fun showIndividualPaid() { calls += "individualPaid" }
        override fun showTeamFreeReady() { calls += "teamFreeReady" }
        override fun showTeamPaidReady() { calls += "teamPaidReady" }
        override fun showTeamPaid() { calls += "teamPaid" }
        override fun showTeamPaidMember() { calls += "teamPaidMember" }
    }

    private fun team(complete: Boolean) =
        TournamentTeamData("t1", "Team One", emptyList()).apply { isComplete = complete }

    private fun run(
        registrationId: String?,
        participant: TournamentParticipantType,
        paid: TournamentPaidType,
        result: Result<TournamentTeamData> = Result.Error("unused"),
    ): Pair<List<String>, FakeTeamUseCase> {
        val useCase = FakeTeamUseCase(result)
        val view = RecordingView()
        TournamentParticipantPresenter(useCase).apply {
            attachView(view)
            checkTeamRegistration(registrationId, participant, paid)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return view.calls to useCase
    }

    @Test
    fun aCompleteRegisteredTeamShowsTheReadyLayout() {
        val (calls, useCase) = run("reg-1", TournamentParticipantType.TEAM, TournamentPaidType.FREE, Result.Success(team(true)))

        assertEquals(listOf("reg-1"), useCase.slugs)
        assertEquals(listOf("loading:true", "loading:false", "teamFreeReady"), calls)
    }

    @Test
    fun withoutARegistrationTheTypePairPicksTheLayoutAndNothingIsFetched() {
        assertEquals(listOf("individualFree"), run(null, TournamentParticipantType.INDIVIDUAL, TournamentPaidType.FREE).first)
        assertEquals(listOf("teamPaidMember"), run("", TournamentParticipantType.TEAM, TournamentPaidType.PAID_MEMBER).first)
        assertEquals(emptyList<String>(), run(null, TournamentParticipantType.INDIVIDUAL, TournamentPaidType.PAID_MEMBER).first)
        assertEquals(emptyList<String>(), run(null, TournamentParticipantType.TEAM, TournamentPaidType.FREE).second.slugs)
    }

    @Test
    fun anIncompleteTeamOrAServerRefusalFallsBackToTheBaseLayout() {
        assertEquals(
            listOf("loading:true", "loading:false", "teamPaid"),
            run("reg-2", TournamentParticipantType.TEAM, TournamentPaidType.PAID, Result.Success(team(false))).first
        )
        assertEquals(
            listOf("loading:true", "loading:false", "teamFree"),
            run("reg-3", TournamentParticipantType.TEAM, TournamentPaidType.FREE, Result.Error("closed")).first
        )
    }
}
