package login.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovio.almevia.view.custom.TitleTextView;
import com.privovio.shaogaoinvoice.R;

import java.io.IOException;
import java.util.concurrent.Executors;

import uf.gj_2;
import uf.hj_2;
import uf.si_2;

/**
 * The three Object fields serve two roles: views from bind(), or an executor with a task and an
 * error. Each method assumes one role, and using it on the other fails its cast.
 */
public final class ToolbarBinding {
    public final Object rootView;

    public Object toolbar;

    public Object titleView;

    public ToolbarBinding() {
        // reading the field makes sure hj_2 is initialized first
        int unused = hj_2.a;
        // rootView holds a single-thread executor whose threads come from gj_2.
        this.rootView = Executors.newSingleThreadExecutor(new gj_2());
    }

    public ToolbarBinding(
            ConstraintLayout rootView,
            Toolbar toolbar,
            TitleTextView titleTextView
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleView = titleTextView;
    }

    public static ToolbarBinding bind(View rootView) {
        // id tracks the current lookup, so the exception names the first view not found.
        int id = R.id.normal_toolbar;
        Toolbar toolbar = (Toolbar) e.a_2.e(rootView, R.id.normal_toolbar);
        if (toolbar != null) {
            id = R.id.toolbar_title_textView;
            TitleTextView titleTextView = (TitleTextView) e.a_2.e(rootView, R.id.toolbar_title_textView);
            if (titleTextView != null) {
                return new ToolbarBinding((ConstraintLayout) rootView, toolbar, titleTextView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public boolean hasResult() {
        return (si_2) this.toolbar != null;
    }

    public void throwIfError(int retryCount) throws IOException {
        // A set titleView error always wins over the task's own error.
        IOException fatalError = (IOException) this.titleView;
        if (fatalError != null) {
            throw fatalError;
        }
        si_2 task = (si_2) this.toolbar;
        if (task != null) {
            int minRetries = task.B;
            IOException taskError = task.C;
            // The task error is thrown only once D exceeds B. With B = 3, D = 3 stays silent and D
            // = 4 throws.
            if (taskError != null && task.D > minRetries) {
                throw taskError;
            }
        }
    }
}
