/*
 * Inflates the rating dialog's layout and looks up its like button and text view once, so callers
 * reach them as fields.
 */
package com.privovio.shaogaoinvoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.privovio.shaogaoinvoice.R;

/** View binding of layout dialog_fragment_rating. */
public final class DialogFragmentRatingBinding implements ViewBinding {
    public final FrameLayout root;
    public final Button btnILike;
    public final TextView tvBanana;

    private DialogFragmentRatingBinding(FrameLayout root) {
        this.root = root;
        this.btnILike = root.findViewById(R.id.btn_i_like);
        this.tvBanana = root.findViewById(R.id.tv_banana);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * With attachToParent true, LayoutInflater returns the parent rather than the inflated layout,
     * so the cast and both lookups then run on the parent, which must be a FrameLayout.
     */
    public static DialogFragmentRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DialogFragmentRatingBinding((FrameLayout) inflater.inflate(R.layout.dialog_fragment_rating, parent, attachToParent));
    }
}
