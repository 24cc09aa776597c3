package login.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.privovio.shaogaoinvoice.R;

/**
 * View binding of the registry pages' loading include (include_almevia_registry_loading): the
 * overlay root and its progressBar. The pages name it ReedSolomonDecoder (see that alias).
 */
public final class IncludedLayoutBinding {
    public final ConstraintLayout root;

    public final ProgressBar progressBar;

    public IncludedLayoutBinding(ConstraintLayout root, ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    public static IncludedLayoutBinding bind(View rootView) {
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
        if (progressBar == null) {
            String missingId = rootView.getResources().getResourceName(R.id.progressBar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new IncludedLayoutBinding((ConstraintLayout) rootView, progressBar);
    }
}
