/*
 * Finds the toolbar and its title view inside a toolbar layout root and keeps them with the root
 * as final fields. bind fails fast rather than returning a partly filled binding.
 */
package login.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovio.almevia.view.custom.TitleTextView;
import com.privovio.shaogaoinvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of the login library's toolbar include (normal_toolbar, toolbar_title_textView).
 */
public final class ToolbarBinding {
    public final ConstraintLayout rootView;

    public final Toolbar toolbar;

    public final TitleTextView toolbarTitleTextView;

    public ToolbarBinding(
            ConstraintLayout rootView,
            Toolbar toolbar,
            TitleTextView titleTextView
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarTitleTextView = titleTextView;
    }

    public static ToolbarBinding bind(View rootView) {
        int id = R.id.normal_toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.normal_toolbar);
        if (toolbar != null) {
            // id tracks the current lookup, so if the toolbar is found but the title is not, the
            // exception names toolbar_title_textView rather than normal_toolbar.
            id = R.id.toolbar_title_textView;
            TitleTextView titleTextView = (TitleTextView) ViewBindings.findChildViewById(rootView, R.id.toolbar_title_textView);
            if (titleTextView != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return new ToolbarBinding((ConstraintLayout) rootView, toolbar, titleTextView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
