/*
 * Declares the operations a caller can invoke on the booster screen. They cover state flags;
 * ping-test, config, footer and text data; history and game lists; switching among loading,
 * content, empty, retry, error and offline displays; and navigation and dialog control.
 */
package app.booster.presenter

import id.co.obrolia.domain.model.entity.booster.config.BoosterConfigData
import id.co.obrolia.domain.model.entity.booster.game.BoosterGameData
import id.co.obrolia.domain.model.entity.booster.history.BoosterBoostHistoryData
import id.co.obrolia.domain.model.entity.booster.ping_test.BoosterPingTestData
import id.co.obrolia.domain.model.entity.content.booster.ContentBoosterFooterData

/**
 * The Boolean setters take the target state directly, so one call turns a flag on or off. Pairs
 * such as showRetry/hideRetry and showFooter/hideFooter split that state over two calls instead.
 */
interface BoosterView {
    fun setBoosterActive(active: Boolean)
    fun setCardVisible(visible: Boolean)
    fun setButtonEnabled(enabled: Boolean)
    fun resetState()
    fun showPingTestResult(blueprint: BoosterPingTestData)
    fun showEmptyState()
    fun hideRetry()
    fun setRefreshing(refreshing: Boolean)
    fun showFooter(blueprint: ContentBoosterFooterData)
    fun navigateToHistory()
    fun setAccelerationEnabled(enabled: Boolean)
    fun setDownloadVisible(visible: Boolean)
    fun showConfig(blueprint: BoosterConfigData)
    fun showTitle(title: String)
    fun showSubtitle(subtitle: String)
    fun showDescription(description: String)
    fun showUrl(url: String)
    fun refreshData()
    fun showBoostHistory(history: List<BoosterBoostHistoryData>)
    fun showBoosterGames(games: List<BoosterGameData>)
    fun clearList()
    fun showOfflineNotice()
    fun hideFooter()
    fun showContent()
    fun showRetry()
    fun showErrorMessage(errorMessage: String)
    fun showSuccess()
    fun hideLoading()
    fun showProgress()
    fun finishScreen()
    fun navigateBack()
    fun setPingTestRunning(running: Boolean)
    fun showAccelerationDialog()
    fun dismissDialog()
}
