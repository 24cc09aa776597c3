/*
 * Inflates the web activity's layout with no parent and exposes its FrameLayout root, which holds
 * the fragments.
 */
package com.privovio.shaogaoinvoice.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.privovio.shaogaoinvoice.R;

/** View binding of layout activity_web_almevia: the root is the fragment container. */
public final class ActivityWebAlmeviaBinding implements ViewBinding {
    public final FrameLayout root;

    private ActivityWebAlmeviaBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityWebAlmeviaBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout's root to be a FrameLayout; with no parent, its layout_
        // attributes only take effect once the caller attaches it.
        return new ActivityWebAlmeviaBinding((FrameLayout) inflater.inflate(R.layout.activity_web_almevia, null, false));
    }
}
