/*
 * Shows the share link for a newly created tournament and offers share, open-detail and close
 * actions. init reads the slug from the launch intent before any view setup, so the displayed link
 * and the shared text both use it. Both are BaseConfig.linkShareTournament() followed by the slug.
 * newIntent writes the slug under the same "slug" key that initArgs reads.
 */
package id.co.obrolia.presentation.page.tournament.create.done

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.TournamentCreateSuccessBinding
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.helper.view.ShareHelper
import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity
import id.co.obrolia.presentation.base.activity.BaseActivityBindingImpl

class TournamentCreateDoneActivity : BaseActivityBindingImpl<TournamentCreateSuccessBinding>() {
    var slug: String? = null
    override fun createBinding(): TournamentCreateSuccessBinding {
        return TournamentCreateSuccessBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        init()
    }

    fun init() {
        initArgs()

        showShareLink()

        setupShareButton()
        setupDetailButton()
        setupCloseButton()
    }

    fun initArgs() {
        intent?.let {
            // Without the extra, slug stays null and Kotlin string concatenation appends the text
            // "null"; with slug "cup1" the link is the base link followed by "cup1".
            slug = it.getStringExtra("slug")
        }
    }

    fun showShareLink() {
        binding?.apply {
            textUrl.text = BaseConfig.linkShareTournament() + slug
        }
    }

    fun setupShareButton() {
        binding?.apply {
            buttonShare.setOnClickListener { ShareHelper.share(this@TournamentCreateDoneActivity, BaseConfig.linkShareTournament() + slug) }
        }
    }

    fun setupDetailButton() {
        binding?.apply {
            buttonGo.setOnClickListener {
                // Opens the tournament detail with the slug under its extra key, then finishes so
                // back does not return to this screen.
                startActivity(
                    Intent(this@TournamentCreateDoneActivity, TournamentDetailActivity::class.java).apply {
                        putExtra("id.co.obrolia.extra_tournament_slug", slug)
                    },
                )

                finish()
            }
        }
    }

    fun setupCloseButton() {
        binding?.apply {
            buttonDone.setOnClickListener { finish() }
        }
    }

    companion object Launcher {
        fun newIntent(from: Context, slug: String) =
            Intent(from, TournamentCreateDoneActivity::class.java).apply {
                putExtra("slug", slug)
            }
    }
}
