/*
 * Lets the user pick genres for a filter and returns the picks to the caller. The starting
 * selection arrives in the launching intent, and the presenter loads the genre list. Each item
 * click arrives as a GenreClickEvent on the event bus and updates selectedGenres. The apply button
 * sends the selection back under the same extra key, and the reset menu item clears it.
 */
package id.co.obrolia.page.garviria.filter.genre

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import garviria.genre.GenreAdapter
import garviria.genre.GenreClickEvent
import garviria.genre.GenrePresenter
import garviria.genre.GenreView
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.garviria.CloudGamingGenreData
import kotlinx.android.synthetic.main.activity_cloud_gaming_filter.*
import org.greenrobot.eventbus.Subscribe

class GarviRiaFilterGenreActivity : BaseActivity(), GenreView {

	/**
	 * When the intent is present, initArgs makes this and initialGenres the same list object, so a
	 * change made through either name is seen through both.
	 */
	private var selectedGenres: MutableList<CloudGamingGenreData> = mutableListOf()
	private var initialGenres: MutableList<CloudGamingGenreData> = mutableListOf()

	private lateinit var presenter: GenrePresenter

	private var adapter: GenreAdapter? = null

	override fun getContentViewResource(): Int
		= R.layout.activity_cloud_gaming_filter

	/**
	 * initArgs must run before loadItems so that showGenres can re-select the incoming genres. The
	 * event bus is enabled first so item clicks reach onClickGenreItem.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setEventBusEnabled(true)
		initArgs()
		setupPresenter()
		initView()
		loadItems()
	}

	override fun onDestroy() {
		setEventBusEnabled(false)
		presenter.doDetachView()
		super.onDestroy()
	}

	override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
		// Clearing the menu first keeps repeated prepare calls from inflating the same items
		// twice.
		menu?.clear()
		menuInflater.inflate(R.menu.menu_filter_v3, menu)
		return super.onPrepareOptionsMenu(menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return if (item.itemId == R.id.navigation_reset) {
			// When both lists are empty there is nothing to clear, so the item is reported as
			// handled without touching the adapter.
			if (initialGenres.isEmpty() && selectedGenres.isEmpty()) {
				// short circuit
				return true
			}

			// clear genre selection
			selectedGenres.clear()
			adapter?.clearSelection()
			true
		}
		else {
			super.onOptionsItemSelected(item)
		}
	}

	private fun initArgs() {
		val intent: Intent? = intent

		intent?.let {
			initialGenres = it.getParcelableArrayListExtra("id.co.obrolia.extra_genres_data") ?: mutableListOf()
			selectedGenres = initialGenres
		}

	}

	private fun initView() {
		initToolbar()
		setupList()
		setupApplyButton()
		fieldFilter.fadeOut()
	}

	private fun setupApplyButton() {
		buttonFilterApply.setOnClickListener {
			handleApplyClick(it)
		}
	}

	private fun initToolbar() {
		showNavigationBackButton()
		changeTitleAppBarText(ContentHelper.getTranslation("filter_label_genre"))
	}

	private fun setupList() {
		val genreAdapter = GenreAdapter()
		listFilter.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(this, false)
		listFilter.adapter = genreAdapter
		adapter = genreAdapter
	}

	private fun setupPresenter() {
		presenter = GenrePresenter().also {
			it.doAttachView(this)
		}
	}

	private fun loadItems() {
		presenter.loadGenres()
	}

	/**
	 * Loading hides both the list and the message text. Stopping only hides the shimmer, leaving
	 * showGenres, showEmpty or showError to reveal what comes next.
	 */
	override fun showLoading(isShowLoading: Boolean) {
		if (isShowLoading) {
			listFilter.fadeOut()
			textFilterEmpty.fadeOut()
			shimmerFilter.fadeIn()
		}
		else {
			shimmerFilter.fadeOut()
		}
	}

	override fun showGenres(list: List<CloudGamingGenreData>) {
		listFilter.fadeIn()
		adapter?.addAll(list)

		// restore selection
		adapter?.selectGenres(selectedGenres)
	}

	override fun showEmpty() {
		textFilterEmpty.fadeIn()
		textFilterEmpty.text = ContentHelper.getTranslation("filter_message_genre_empty")
	}

	override fun showError(error: String) {
		val onRetryClick = View.OnClickListener { view ->
			onRetryClick(view)
		}

		textFilterEmpty.fadeIn()
		textFilterEmpty.text = ContentHelper.getTranslation("error_something_tap_to_retry")
		// Tapping the message calls loadItems, which asks the presenter for the list again.
		textFilterEmpty.setOnClickListener(onRetryClick)
	}

	@Subscribe
	fun onClickGenreItem(event: GenreClickEvent) {
		val isSelected = event.genre.isSelected

		if (isSelected) {
			selectedGenres.add(event.genre)
		}
		else {
			// Removal matches by genreId, so it drops every entry with that id even when the event
			// carries a different object.
			selectedGenres.removeAll { item ->
				item.genreId == event.genre.genreId
			}
		}
	}

	private fun onRetryClick(view: View) {
		loadItems()
	}

	private fun handleApplyClick(view: View) {
		val intent = Intent()
		// The list is copied into an ArrayList for the Intent extra, and the key matches the one
		// initArgs reads.
		intent.putExtra("id.co.obrolia.extra_genres_data", ArrayList(selectedGenres))

		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	companion object

}
