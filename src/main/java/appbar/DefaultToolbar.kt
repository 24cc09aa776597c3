package appbar

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/** Makes the page's toolbar the action bar, with an up button and the title centred in [toolbarTitle]. */
fun AppCompatActivity.initDefaultToolbar(title: String, toolbar: Toolbar, toolbarTitle: TextView) {
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayShowTitleEnabled(false)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    toolbarTitle.text = title
}
