package ui

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import appbar.initDefaultToolbar

/** The password page's toolbar set-up: the bind pages' default toolbar. */
fun AppCompatActivity.setupToolbar(title: String, toolbar: Toolbar, titleTextView: TextView) =
    initDefaultToolbar(title, toolbar, titleTextView)
