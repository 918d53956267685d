/*
 * Fetches a dialog message by label key through LabelUseCase and sends the outcome to the attached
 * ConfirmationView. The view is a nullable field, so callbacks that arrive after it is cleared do
 * nothing. onDestroy cancels the use case and detaches, and the fragment calls it from
 * onDestroyView.
 */
package app.confirmation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import id.co.obrolia.domain.model.request.label.LabelRequest
import javax.inject.Inject
import ralsalix.LabelUseCase
import app.result.Result

class ConfirmationPresenterImpl @Inject constructor(
    private val getLabelUseCase: LabelUseCase
) : ConfirmationPresenter {
    private var view: ConfirmationView? = null

    override fun setView(view: ConfirmationView?) {
        this.view = view
    }

    fun onDestroy() {
        getLabelUseCase.cancel()
        detachView()
    }

    fun fetchLabel(key: String?) {
        // Without a label key the dialog falls back to its plain message
        if (key == null || key.isEmpty()) {
            view?.showDefaultMessage()

            return
        }

        getLabelUseCase.cancel()
        // The Main dispatcher is used because every callback updates views.
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        val fetchLabelRequest = LabelRequest(key)
        getLabelUseCase.execute(
            scope = coroutineScope,
            onLoading = {
                view?.setLoading(it)
            },
            param = fetchLabelRequest,
            onSuccess = {
                when (it) {
                    is Result.Success -> {
                        view?.showErrorMessage(it.data)
                    }
                    else -> {
                        view?.showLabelMessage()
                    }
                }
            },
            onMessage = {
                view?.showLabelMessage()
            },
            onError = {
                view?.showLabelMessage()
            }
        )
    }
}
