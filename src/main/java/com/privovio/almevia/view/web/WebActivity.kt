/*
 * Hosts one WebFragment built from the URL and TITLE intent extras and adds it only on first
 * creation; the toolbar home button acts as a back press.
 */
package com.privovio.almevia.view.web

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.privovio.shaogaoinvoice.R
import com.privovio.shaogaoinvoice.databinding.ActivityWebAlmeviaBinding
import web.WebFragment

class WebActivity : AppCompatActivity() {
    var webUrl: String = ""
    var webTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityWebAlmeviaBinding.inflate(layoutInflater).root)
        webUrl = intent.getStringExtra("URL").orEmpty()
        webTitle = intent.getStringExtra("TITLE").orEmpty()
        // After recreation the fragment manager restores the earlier fragment, so adding another
        // would stack a duplicate, yet the fields above are still refreshed.
        if (savedInstanceState != null) return
        val fragment = WebFragment.newInstance(webUrl, webTitle)

        supportFragmentManager
            .beginTransaction()
            .apply {
                add(R.id.container_fragmentContainerView, fragment, null)
            }
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Routing through the dispatcher lets any registered back callbacks run before the
                // activity finishes.
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
