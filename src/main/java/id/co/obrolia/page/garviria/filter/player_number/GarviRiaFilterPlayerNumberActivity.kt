/*
 * Follows the same flow as the genre filter, but for player counts. The starting selection comes
 * from the intent, and the presenter supplies the options. setPlayerNumbers marks which options
 * are selected before handing them to the adapter, and bus events keep selectedPlayerNumbers in
 * step with clicks. Apply returns the selection under the same key it was read from.
 */
package id.co.obrolia.page.garviria.filter.player_number

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import player.number.PlayerNumberAdapter
import player.number.PlayerNumberItem
import player.number.PlayerNumberPresenter
import player.number.PlayerNumberView
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.PlayerNumberType
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import kotlinx.android.synthetic.main.activity_cloud_gaming_filter.*
import org.greenrobot.eventbus.Subscribe

class GarviRiaFilterPlayerNumberActivity : BaseActivity(), PlayerNumberView {

	/**
	 * Once the intent is read, initArgs makes this and initialPlayerNumbers one shared list.
	 */
	private var selectedPlayerNumbers: MutableList<PlayerNumberType> = mutableListOf()
	private var initialPlayerNumbers: MutableList<PlayerNumberType> = mutableListOf()

	private lateinit var presenter: PlayerNumberPresenter

	private var adapter: PlayerNumberAdapter? = null

	override fun getContentViewResource(): Int
		= R.layout.activity_cloud_gaming_filter

	/**
	 * initArgs runs before loadItems so that setPlayerNumbers can compare the options against the
	 * incoming selection.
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
		super.onDestroy()
	}

	override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
		// Inflating only when the reset item is missing keeps repeated prepare calls from adding
		// it twice.
		if (menu?.findItem(R.id.navigation_reset) == null) {
			menuInflater.inflate(R.menu.menu_filter_v3, menu)
		}
		return super.onPrepareOptionsMenu(menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return if (item.itemId == R.id.navigation_reset) {
			// When both lists are empty there is nothing to clear, so the click is consumed
			// without touching the adapter.
			if (initialPlayerNumbers.isEmpty() && selectedPlayerNumbers.isEmpty()) {
				// short circuit
				return true
			}

			// clear player number selection
			selectedPlayerNumbers.clear()
			adapter?.clearSelections()
			true
		} else {
			super.onOptionsItemSelected(item)
		}
	}

	private fun initArgs() {
		val intent: Intent? = intent

		intent?.let {
			initialPlayerNumbers =
				it.getParcelableArrayListExtra("id.co.obrolia.extra_player_numbers")
					?: mutableListOf()
			selectedPlayerNumbers = initialPlayerNumbers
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
		changeTitleAppBarText(ContentHelper.getTranslation("filter_label_player_number"))
	}

	private fun setupList() {
		val playerNumberAdapter = PlayerNumberAdapter()
		listFilter.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(this, false)
		listFilter.adapter = playerNumberAdapter
		adapter = playerNumberAdapter
	}

	private fun setupPresenter() {
		presenter = PlayerNumberPresenter().also {
			it.doAttachView(this)
		}
	}

	private fun loadItems() {
		presenter.loadPlayerNumbers()
	}

	override fun setPlayerNumbers(list: List<PlayerNumberType>) {
		listFilter.fadeIn()
		// Each incoming item is flagged by matching playerNumber. For example, with 2 already in
		// selectedPlayerNumbers and options 1, 2 and 4, only 2 is marked selected.
		list.forEach { type ->
			type.data.selected = selectedPlayerNumbers.any { it.data.playerNumber == type.data.playerNumber }
		}
		adapter?.addAll(list)
	}

	@Subscribe
	fun onClickPlayerNumberItem(event: PlayerNumberItem) {
		// The selected flag is read from the item carried by the event. If it is true, the item is
		// appended; if false, every entry with the same playerNumber is dropped.
		val isSelected = event.data.data.selected

		if (isSelected) {
			selectedPlayerNumbers.add(event.data)
		} else {
			selectedPlayerNumbers.removeAll { item ->
				item.data.playerNumber == event.data.data.playerNumber
			}
		}
	}

	private fun handleApplyClick(view: View) {
		val intent = Intent()
		// The selection is copied into an ArrayList for the extra, and the key matches the one
		// initArgs reads.
		intent.putExtra(
			"id.co.obrolia.extra_player_numbers",
			ArrayList(selectedPlayerNumbers)
		)

		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	companion object

}
