package toolbar

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import appbar.initDefaultToolbar

/** The success page's toolbar set-up: the bind pages' default toolbar, with or without the up button. */
fun setupToolbar(activity: AppCompatActivity, title: String, toolbar: Toolbar, titleTextView: TextView, showBack: Boolean) {
    activity.initDefaultToolbar(title, toolbar, titleTextView)
    activity.supportActionBar?.setDisplayHomeAsUpEnabled(showBack)
}
