/*
 * Binds layout fragment_scan: a camera preview, an invoice panel and a win panel with their texts
 * and image. inflate always inflates detached and adds the root to the parent itself when asked.
 * It then resolves seven ids with ViewBindings.findChildViewById in a fixed order and hands the
 * results to the private constructor by array position. The first missing view stops binding with
 * a NullPointerException that names the resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.shaogaoinvoice.R;

/** View binding of layout fragment_scan. */
public final class FragmentScanBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PreviewView fragScanPreview;
    public final ConstraintLayout fragScanClInvoice;
    public final TextView fragScanTvInvoice;
    public final ConstraintLayout fragScanClWin;
    public final TextView fragScanTvDate;
    public final TextView fragScanTvMsg;
    public final ImageView fragScanIvWin;

    private FragmentScanBinding(ConstraintLayout root, PreviewView fragScanPreview, ConstraintLayout fragScanClInvoice,
                                TextView fragScanTvInvoice, ConstraintLayout fragScanClWin, TextView fragScanTvDate,
                                TextView fragScanTvMsg, ImageView fragScanIvWin) {
        this.root = root;
        this.fragScanPreview = fragScanPreview;
        this.fragScanClInvoice = fragScanClInvoice;
        this.fragScanTvInvoice = fragScanTvInvoice;
        this.fragScanClWin = fragScanClWin;
        this.fragScanTvDate = fragScanTvDate;
        this.fragScanTvMsg = fragScanTvMsg;
        this.fragScanIvWin = fragScanIvWin;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView afterwards keeps root as the inflated layout, because
        // inflate with true would return the parent. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // This order must match the casts in the return statement: index 0 is the PreviewView, 3
        // is the win ConstraintLayout and 6 is the win ImageView. Reordering one side without the
        // other gives a ClassCastException, or swapped fields when the types agree.
        int[] ids = {R.id.frag_scan_preview, R.id.frag_scan_cl_invoice, R.id.frag_scan_tv_invoice, R.id.frag_scan_cl_win,
                R.id.frag_scan_tv_date, R.id.frag_scan_tv_msg, R.id.frag_scan_iv_win};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the numeric id into its package:type/entry name, so the
                // message shows which layout view is absent.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // root is cast to ConstraintLayout, so the top element of fragment_scan has to be one or
        // this line throws ClassCastException.
        return new FragmentScanBinding((ConstraintLayout) root, (PreviewView) views[0], (ConstraintLayout) views[1],
                (TextView) views[2], (ConstraintLayout) views[3], (TextView) views[4], (TextView) views[5],
                (ImageView) views[6]);
    }
}
