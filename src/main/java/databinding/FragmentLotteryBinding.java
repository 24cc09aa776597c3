/*
 * Binds layout fragment_lottery. inflate hands the caller's parent and attach flag to
 * LayoutInflater, and the private constructor keeps the returned view as root and looks up the
 * label once; if that id is absent, label stays null and nothing throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.privovio.shaogaoinvoice.R;

/** View binding of layout fragment_lottery. */
public final class FragmentLotteryBinding implements ViewBinding {
    public final View root;
    public final TextView label;

    private FragmentLotteryBinding(View root) {
        this.root = root;
        this.label = root.findViewById(R.id.frag_lottery_tv_label);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, LayoutInflater.inflate returns the parent rather than the new
     * layout, so root and the label lookup then refer to the parent's tree.
     */
    public static FragmentLotteryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentLotteryBinding(inflater.inflate(R.layout.fragment_lottery, parent, attachToParent));
    }
}
