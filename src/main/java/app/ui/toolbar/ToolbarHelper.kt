package app.ui.toolbar

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import appbar.initDefaultToolbar

/** The verify page's toolbar set-up: the bind pages' default toolbar (appbar.initDefaultToolbar). */
object ToolbarHelper {
    fun setup(activity: AppCompatActivity, title: String, toolbar: Toolbar, titleTextView: TextView) =
        activity.initDefaultToolbar(title, toolbar, titleTextView)
}
