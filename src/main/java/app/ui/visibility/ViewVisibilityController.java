/*
 * Shows or hides one view through a weak reference, so the controller does not keep the view
 * alive.
 */
package app.ui.visibility;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewVisibilityController implements VisibilityController {
    public final WeakReference<View> viewRef;

    public ViewVisibilityController(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public final void dismiss() {
        // Once the view is collected, get returns null and both methods do nothing.
        View view = this.viewRef.get();
        if (view != null) {
            // Hidden and taking no layout space.
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void show() {
        View view = this.viewRef.get();
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
