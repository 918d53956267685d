/*
 * Shows a full-screen blocking screen. Its close icon and its continue button both just leave it
 * through the back-press path, so there is no way forward past this screen.
 */
package com.peldavik.forum.app.ui.activities.forbiden

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.button.MaterialButton
import com.peldavik.forum.R
import com.peldavik.forum.app.ui.base.BaseActivity

class ForbidenActivity : BaseActivity(R.layout.activity_forbiden) {

    private fun setupAction() {
        findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            super.onBackPressed()
        }

        // Continue does the same as close: both call the inherited back-press handling.
        findViewById<MaterialButton>(R.id.btn_continue).setOnClickListener {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestFullScreen()
        setupAction()
    }
}
