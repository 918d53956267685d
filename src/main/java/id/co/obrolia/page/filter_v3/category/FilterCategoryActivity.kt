/*
 * Lets the user pick one topic as a category filter and returns it to the calling screen as an
 * activity result. onCreate reads the caller's category from the intent, attaches a
 * NewsUpdateTopicPresenter with this activity as its view, sets up the toolbar, list and apply
 * button, then asks for topics. The overridden view callbacks switch the screen between shimmer,
 * list and message label. TopicSelectedEvent arrives over the event bus and updates
 * selectedCategory and the apply button. The reset item, the event handler and the apply click all
 * share initialCategory and selectedCategory.
 */
package id.co.obrolia.page.filter_v3.category

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import app.topic.NewsUpdateTopicAdapter
import app.topic.NewsUpdateTopicPresenter
import app.topic.NewsUpdateTopicView
import app.topic.TopicSelectedEvent
import com.facebook.shimmer.ShimmerFrameLayout
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.topic_v3.NewsUpdateTopicData
import org.greenrobot.eventbus.Subscribe

// Activity responsible for selecting a category topic to be used when filtering.
// Controlled by NewsUpdateTopicPresenter
class FilterCategoryActivity : BaseActivity(), NewsUpdateTopicView {

  companion object

  // presenter used for querying topic
  private lateinit var presenter: NewsUpdateTopicPresenter

  // adapter for the category list
  private var adapter: NewsUpdateTopicAdapter? = null
  // category passed as initial filter value from calling activity
  private var initialCategory: NewsUpdateTopicData? = null
  // category selected by the user through this activity
  private var selectedCategory: NewsUpdateTopicData? = null

  override fun getContentViewResource() = R.layout.activity_filter_v3

  /**
   * Order matters here: the intent must be read before the list restores a selection, and
   * presenter is lateinit, so loadCategories would throw if it ran before initPresenter.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setEventBusEnabled(true)
    initArgs()
    initPresenter()
    initView()
    loadCategories()
  }

  /**
   * Undoes what onCreate set up, the event bus registration and the presenter attach, before
   * super.onDestroy runs.
   */
  override fun onDestroy() {
    setEventBusEnabled(false)
    presenter.doDetachView()
    super.onDestroy()
  }

  /**
   * The menu is cleared before inflating because this callback can run more than once; without it
   * the reset item would be added again each time.
   */
  override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
    menu?.clear()
    menuInflater.inflate(R.menu.menu_filter_v3, menu)
    return super.onPrepareOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // handle reset button. just undo our own changes if necessary
      R.id.navigation_reset -> {
        // Acts only when there is something to undo. Apply stays enabled only if the caller passed
        // a category: with initial A and selected A, reset leaves selected null and apply on, so
        // applying returns null. With no initial category, apply is turned off.
        if (initialCategory != null || selectedCategory != null) {
          selectedCategory = null
          adapter?.clearOtherSelections()
          setApplyEnabled(initialCategory != null)
        }
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  /**
   * The click listener is removed, so a retry listener left by an earlier showError does not fire
   * from the empty message.
   */
  override fun showEmpty() {
    findViewById<RecyclerView>(ViewIds.listFilter).fadeOut()
    setApplyEnabled(false)

    val emptyLabel = findViewById<TextView>(ViewIds.textFilterEmpty)
    emptyLabel.fadeIn()
    emptyLabel.text = ContentHelper.getTranslation("filter_message_category_empty")
    emptyLabel.setOnClickListener(null)
  }

  override fun showLoading(isLoading: Boolean) {
    if (isLoading) {
      findViewById<TranslationTextView>(ViewIds.textFilterEmpty).fadeOut()
      findViewById<RecyclerView>(ViewIds.listFilter).fadeOut()
      findViewById<ShimmerFrameLayout>(ViewIds.shimmerFilter).fadeIn()
      // Apply is off while loading, and showTopics does not turn it back on itself.
      setApplyEnabled(false)
    } else {
      findViewById<ShimmerFrameLayout>(ViewIds.shimmerFilter).fadeOut()
    }
  }

  override fun showError(message: String) {
    findViewById<RecyclerView>(ViewIds.listFilter).fadeOut()
    setApplyEnabled(false)

    val errorLabel = findViewById<TextView>(ViewIds.textFilterEmpty)
    errorLabel.fadeIn()
    errorLabel.text = ContentHelper.getTranslation("error_something_tap_to_retry")
    // A tap on the error message reloads with the default empty query.
    errorLabel.setOnClickListener(this::onRetryClicked)
  }

  override fun showTopics(topics: List<NewsUpdateTopicData>) {
    findViewById<TranslationTextView>(ViewIds.textFilterEmpty).fadeOut()

    findViewById<RecyclerView>(ViewIds.listFilter).fadeIn()
    adapter?.addAll(topics)

    // This has to run after addAll, because it marks the caller's category among the items just
    // added.
    restoreSelection()
  }

  @Subscribe
  fun onSelectCategory(event: TopicSelectedEvent) {
    // Apply is enabled only when the event moves away from the caller's value. With initial A,
    // deselecting A enables it, selecting B enables it, and reselecting A or deselecting B
    // disables it. With no initial category, any selection enables it and any deselection disables
    // it.
    if (!event.data.isSelected && initialCategory?.id == event.data.id) {
      // user deselecting the initial category for some reason. ensure apply button should be enabled
      setApplyEnabled(true)
    } else if (event.data.isSelected && initialCategory?.id != event.data.id) {
      // a new category is selected. so apply button should be enabled 'cos user may filter on the new category
      setApplyEnabled(true)
    } else {
      // otherwise there is nothing new to apply
      setApplyEnabled(false)
    }
    // A deselection clears the pick, so applying afterwards returns null.
    selectedCategory = if (event.data.isSelected) event.data else null
  }

  /**
   * Set up this activity's [adapter]
   */
  private fun initList() {
    // Inside apply, adapter means the RecyclerView's own property and not this field, so the same
    // instance is stored in the field separately below.
    val topicAdapter = NewsUpdateTopicAdapter()
    findViewById<RecyclerView>(ViewIds.listFilter).apply {
      layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(context, false)
      adapter = topicAdapter
    }
    adapter = topicAdapter
  }

  /**
   * Set up topic presenter
   */
  private fun initPresenter() {
    // The presenter is attached inside apply, so it is attached before it is stored in the field
    // and before any load.
    presenter = NewsUpdateTopicPresenter().apply { doAttachView(this@FilterCategoryActivity) }
  }

  private fun restoreSelection() {
    // Only initialCategory is re-marked, not a later selectedCategory.
    initialCategory?.let { adapter?.toggleTopicById(it) }
  }

  private fun setApplyEnabled(isEnabled: Boolean) {
    findViewById<TranslationMaterialButton>(ViewIds.buttonFilterApply).apply {
      this.isEnabled = isEnabled
      // A disabled button is also shown dimmed to 30% opacity.
      alpha = if (isEnabled) 1f else 0.3f
    }
  }

  private fun initArgs() {
    intent?.apply {
      // Both fields read the same extra key, so selection starts out equal to the caller's value.
      initialCategory = getParcelableExtra("id.co.obrolia.extra_category_data")
      selectedCategory = getParcelableExtra("id.co.obrolia.extra_category_data")
    }
  }

  private fun initToolbar() {
    showNavigationBackButton()
    changeTitleAppBarText(ContentHelper.getTranslation("filter_label_category"))
  }

  private fun initView() {
    initToolbar()
    initList()
    bindApplyButton()
    // Hides fieldFilter from the shared activity_filter_v3 layout; FilterGameActivity does not
    // hide it.
    findViewById<View>(ViewIds.fieldFilter).fadeOut()
  }

  private fun bindApplyButton() {
    findViewById<TranslationMaterialButton>(ViewIds.buttonFilterApply).setOnClickListener(this::onApplyClicked)
  }

  /**
   * Every call on this screen passes no argument, so the presenter always gets an empty query.
   */
  private fun loadCategories(query: String = "") {
    presenter.loadTopics(query)
  }

  private fun onApplyClicked(ignored: View) {
    val result = Intent().apply {
      // The result uses the same key as the incoming extra, so the caller reads it back the way it
      // sent it, possibly as null.
      putExtra("id.co.obrolia.extra_category_data", selectedCategory)
    }
    setResult(Activity.RESULT_OK, result)
    finish()
  }

  private fun onRetryClicked(ignored: View) {
    loadCategories()
  }
}
