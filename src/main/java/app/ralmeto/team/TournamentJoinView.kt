package app.ralmeto.team

import id.co.obrolia.domain.model.entity.profile.ProfileData
import id.co.obrolia.domain.model.entity.tournament.detail.TournamentDetailData
import id.co.obrolia.domain.model.entity.tournament.join.TournamentJoinTeamMemberData
import id.co.obrolia.domain.model.entity.tournament.team.TournamentTeamData
import java.io.File

/**
 * Reached through TournamentJoinViewHost, which can hold a null view between detach and the next
 * attach.
 */
interface TournamentJoinView {
    fun showTeamNameError(message: String?)
    fun showTeamCodeError(message: String?)
    fun showSuccessDialog()
    fun onJoinSuccess()
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun dismissDialog()
    fun clearInput()
    fun resetForm()
    fun showMessage(message: String?)
    fun showEmptyState()
    fun hideEmptyState()
    fun showJoinedMembers(members: List<TournamentJoinTeamMemberData>)
    fun showPendingMembers(members: List<TournamentJoinTeamMemberData>)
    fun showRemovedMembers(members: List<TournamentJoinTeamMemberData>)
    fun showInvitedMembers(members: List<TournamentJoinTeamMemberData>)
    fun refreshMembers()

    fun requestFocusTeamName()
    fun setTeamName(name: String?)
    fun setBannerUrl(url: String?)
    fun showPlayerName(name: String?)
    fun hideKeyboard()
    fun navigateBack()

    fun showContent()
    fun showEmptyTeam()
    /**
     * Calls that omit isGhost get false. Kotlin forbids overrides from redeclaring this default,
     * so it applies to every implementation.
     */
    fun openTournamentJoinEdit(isGhost: Boolean = false)

    fun bindProfile(data: ProfileData)
    fun bindTournamentDetail(data: TournamentDetailData)
    fun showTeamInfo(data: TournamentTeamData)
    fun updateMembers(data: List<TournamentJoinTeamMemberData>)
    fun showTournamentDetail(data: TournamentDetailData)


    fun closeScreen()

    fun setLoadingVisible(isVisible: Boolean)
    fun setSaveEnabled(isEnabled: Boolean)
    fun setRefreshing(isRefreshing: Boolean)

    fun showSaveButton()
    fun showSubmitButton()
    fun showWarning(message: String)
    fun hideProgress()
    fun hideLoading()

    fun showLeaveConfirm()
    fun hideRefresh()

    fun showCopySuccess()

    fun showImagePicker()

    fun showSelectedImage(file: File)

}
