/*
 * Presenter for a tournament team form: it offers a fixed palette of colors, checks a team name
 * for a tournament slug through a use case, and screens picked image files by size. Results go to
 * the TeamNameView stored by setView and are dropped while none is attached. detachView cancels
 * any running name check before it runs the inherited detach.
 */
package tournament.team

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import app.result.Result
import id.co.obrolia.R
import id.co.obrolia.domain.model.request.tournament.team.TournamentTeamNameCheckingRequest
import java.io.File
import javax.inject.Inject
import tournament2.TournamentTeamNameCheckingUseCase

class TeamNamePresenter @Inject constructor(
    private val checkTournamentTeamNameUseCase: TournamentTeamNameCheckingUseCase,
) : TeamNameContract {
    private var view: TeamNameView? = null

    override fun detachView() {
        checkTournamentTeamNameUseCase.cancel()
        super.detachView()
    }

    /**
     * The list holds color resource ids, one of them from a different R class than the rest, and
     * it is passed to showColors in this order.
     */
    fun loadColors() {
        val colors = arrayListOf(
            R.color.black,
            com.peldavik.forum.R.color.red_d0021b,
            R.color.yellow_f8e71c,
            R.color.green_7ed321,
            R.color.blue_4a90e2,
            R.color.purple_9013fe,
        )

        view?.showColors(colors)
    }

    fun checkTeamName(slug: String, name: String) {
        // The name is checked before the slug, so when both are empty only showEmptyName is
        // reported and no request is sent.
        if(name.isEmpty()) {
            view?.showEmptyName()
            return
        }

        if(slug.isEmpty()){
            view?.showEmptySlug()
            return
        }

        // Any earlier check is cancelled before a new one starts; the loading flag from onLoading
        // goes to showNameAvailability as it is.
        checkTournamentTeamNameUseCase.cancel()
        // Besides onSuccess, an empty message or any error is reported as an invalid name, while a
        // non-empty message is shown as a suggestion.
        checkTournamentTeamNameUseCase.execute(
            scope = CoroutineScope(Dispatchers.IO),
            onLoading = {
                view?.showNameAvailability(it)
            },
            param = TournamentTeamNameCheckingRequest(
                tournamentSlug = slug,
                teamName = name
            ),
            onSuccess = { result ->
                if(result is Result.Success) {
                    // A Success whose data is true means the name is available and false means it
                    // is taken; any other result counts as invalid.
                    if(result.data)
                        view?.showNameAvailable()
                    else
                        view?.showNameTaken()
                } else {
                    view?.showNameInvalid()
                }
            },
            onMessage = {
                if(it.isEmpty())
                    view?.showNameInvalid()
                else
                    view?.showNameSuggestion(it)
            },
            onError = {
                view?.showNameInvalid()
            }
        )
    }

    fun onImageSelected(file: File) {
        // Files over 2,000,000 bytes are refused, while exactly 2,000,000 passes. File.length
        // returns 0 for a missing file, so such a file still reaches showImage.
        if(file.length() > 2000000) view?.showFileTooLarge()
        else view?.showImage(file)
    }

    override fun setView(view: TeamNameView?) {
        this.view = view
    }

}
