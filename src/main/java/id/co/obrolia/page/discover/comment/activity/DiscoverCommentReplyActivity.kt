/*
 * Shows the replies under one comment of an article or video and lets the user post a reply.
 * Intent extras supply the title, the comment id and an article or video id. onCreate reads them,
 * builds the presenter and adapter, then asks the presenter for the comment list, whose result
 * comes back through showComments. Focusing the input without a session opens the login screen
 * through resultLauncher. A successful post reloads the list and raises a counter that finish
 * hands back to the caller.
 */
package id.co.obrolia.page.discover.comment.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import app.common.toast.ToastHelper
import app.preference.Auth0Preference
import butterknife.BindView
import butterknife.OnClick
import com.peldavik.chat.app.ui.components.SimpleTextWatcher
import de.hdodenhof.circleimageview.CircleImageView
import discover.presenter.CommentPresenter
import discover.presenter.CommentView
import app.ui.discover.DiscoverReplyAdapter
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.ToastType
import id.co.obrolia.data.remote.response.discover.CommentResponse
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.presentation.page.login.LoginActivity
import org.apache.commons.lang3.StringUtils

class DiscoverCommentReplyActivity : BaseActivity(), CommentView {
    @BindView(R.id.commentTitleText) lateinit var commentTitleText: TextView
    @BindView(R.id.sendButton) lateinit var sendButton: Button
    @BindView(R.id.discoverAuthorProfileImage) lateinit var discoverAuthorProfileImage: CircleImageView
    @BindView(R.id.discoverAuthorProfileName) lateinit var discoverAuthorProfileName: TextView
    @BindView(R.id.commentEdit) lateinit var commentEdit: EditText
    @BindView(R.id.commentRecycler) lateinit var commentRecycler: RecyclerView
    @BindView(R.id.commentTotalText) lateinit var commentTotalText: TextView

    private var commentAdapter: DiscoverReplyAdapter? = null

    /**
     * Kept as a var so handleResult can swap in a fresh preference after the user logs in.
     */
    private var userSession: Auth0Preference = AppApplication.getAppComponent().getAuth0Preference()

    private var presenter: CommentPresenter? = null

    private var articleId: String? = null

    private var videoId: String? = null

    private var title: String? = null

    private var commentId: String? = null

    /**
     * Counts successful posts made on this screen; finish returns it to the caller.
     */
    private var commentSubmittedCount = 0

    private val credentialsManager = AppApplication.getAppComponent().getAuth0DataSource().getCredentialsManager()

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * as the Activity Result API requires.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleResult(result.resultCode)
    }

    // Reloads the user profile after returning from the login screen
    private fun handleResult(resultCode: Int) {
        if (resultCode == RESULT_OK || resultCode == 214) {
            userSession = AppApplication.getAppComponent().getAuth0Preference()
            initView()
        }
    }

    override fun getContentViewResource(): Int {
        return R.layout.activity_discover_comment_reply
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        changeTitleAppBarText(ContentHelper.getTranslation("discover_label_comment_reply"))
        showNavigationBackButton()

        // Extras are read before the presenter and adapter are set up, because the load call below
        // needs the ids and showComments writes into the adapter.
        readIntentExtras()
        initPresenter()
        initAdapter()
        setupListeners()

        // An article id takes priority; the video path runs only when no article id was passed,
        // and the video id given to it may itself be null.
        val article = articleId
        if (article != null) {
            presenter?.loadArticleComments(article)
        } else {
            presenter?.loadVideoComments(videoId)
        }

        initView()
    }

    private fun readIntentExtras() {
        if (intent.extras != null) {
            title = intent.extras?.getString("id.co.obrolia.extra_title")
            commentId = intent.extras?.getString("id.co.obrolia.extra_comment_id")
            articleId = intent.extras?.getString("id.co.obrolia.extra_article_id")
            videoId = intent.extras?.getString("id.co.obrolia.extra_video_id")
        }
    }

    private fun initPresenter() {
        presenter = CommentPresenter(this)
    }

    private fun setupListeners() {
        commentEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // Enables sending only from five characters. This also fires when
                // onActionSucceeded clears the field, which disables the button again.
                sendButton.isEnabled = editable.length >= 5
            }
        })

        commentEdit.setOnFocusChangeListener { _, hasFocus ->
            onCommentFocusChange(hasFocus)
        }
    }

    // Sends the user to the login screen when commenting without a valid session
    private fun onCommentFocusChange(hasFocus: Boolean) {
        if (hasFocus && (!userSession.isLoggedIn() || !credentialsManager.hasValidCredentials())) {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("id.co.obrolia.extra_go_to_content_comment", true)
            resultLauncher.launch(intent)
            // Dropping focus means the next tap on the field runs this check again instead of
            // leaving an unchecked field focused.
            commentEdit.clearFocus()
        }
    }

    override fun onRequestComplete() {

    }

    override fun onFailure(message: String) {
    }

    /**
     * After a post, the whole list is fetched again instead of the new reply being added locally,
     * so the count and order come from the server.
     */
    override fun onActionSucceeded() {
        val article = articleId
        if (article != null) {
            presenter?.loadArticleComments(article)
        } else {
            presenter?.loadVideoComments(videoId)
        }
        commentEdit.setText("")
        commentSubmittedCount++
    }

    private fun initAdapter() {
        commentAdapter = DiscoverReplyAdapter(this)

        commentRecycler.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(this, true)
        commentRecycler.adapter = commentAdapter
    }

    private fun initView() {
        commentTitleText.text = title
        ImageLoader.loadUrl(this, userSession.getProfilePicture(), discoverAuthorProfileImage)
        discoverAuthorProfileName.text = userSession.getFullName()
    }

    override fun showComments(response: CommentResponse) {
        response.data?.let { data ->
            if(data.isNotEmpty()) {
                // Looks for the comment whose commentId or id equals the one from the intent. If
                // none matches, pos stays 0, so the first comment's replies are shown. For
                // example, a match at index 2 breaks the loop with pos 2.
                var pos = 0
                for (index in data.indices) {
                    val comment = data[index]
                    if (commentId == comment.commentId || commentId == comment.id) {
                        pos = index
                        break
                    }
                }
                val comments = data[pos].reply

                val count = comments.data.size
                // Only a count of exactly 1 uses the singular key; 0 and 3 both use the plural
                // one. Each template is filled with the count through String.format.
                val commentText = if(count == 1) {
                    val text = ContentHelper.getTranslation("discover_label_total_comment")
                    String.format(text, count)
                } else {
                    val text = ContentHelper.getTranslation("discover_label_total_comments")
                    String.format(text, count)
                }
                commentTotalText.text = commentText

                // The adapter is cleared before filling, so each reload replaces the list instead
                // of adding duplicates.
                commentAdapter!!.clear()
                commentAdapter!!.addAll(comments.data)
            }
        }
    }

    override fun showError(message: String?) {
        if (StringUtils.isNotEmpty(message)) {
            ToastHelper.showToast(
                this,
                ToastType.ERROR,
                message
            )
        }
        // Send stays disabled after an error until the text changes and the watcher enables it
        // again.
        sendButton.isEnabled = false
    }

    @OnClick(R.id.sendButton)
    fun doComment() {
        // The button is disabled first to block repeated taps. In the warning branch it stays off
        // until the user edits the text.
        sendButton.isEnabled = false
        val comment = commentEdit.text.toString()
        // StringUtils.length returns 0 for an empty or null string, so any input under five
        // characters gets the warning and no request is made.
        if (StringUtils.isEmpty(comment) || StringUtils.length(comment) < 5) {
            ToastHelper.showToast(
                this,
                ToastType.WARNING,
                ContentHelper.getTranslation("discover_message_minimal_character_comment")
            )
        } else {
            if (articleId != null) {
                presenter?.replyToComment(commentId, commentEdit.text.toString())
            } else {
                presenter?.editComment(commentId, commentEdit.text.toString())
            }
        }
    }

    /**
     * The result is always RESULT_OK, even when the user leaves without posting. The caller can
     * tell the two cases apart by the submitted count, which is 0 if nothing was posted.
     */
    override fun finish() {
        val returnIntent = Intent()
        returnIntent.putExtra("id.co.obrolia.extra_comment_submited", commentSubmittedCount)
        returnIntent.putExtra("id.co.obrolia.extra_comment_id", commentId)
        setResult(RESULT_OK, returnIntent)
        super.finish()
    }

    companion object {
    }
}
