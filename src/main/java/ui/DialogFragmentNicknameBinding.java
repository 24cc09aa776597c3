/*
 * Inflates the nickname dialog and finds its cancel, confirm and text views by id in a private
 * constructor, so every instance comes from inflate.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.privovio.shaogaoinvoice.R;

/** View binding of layout dialog_fragment_nickname. */
public final class DialogFragmentNicknameBinding implements ViewBinding {
    public final View root;
    public final TextView dialogFragNicknameTvCancel;
    public final TextView dialogFragNicknameTvConfirm;
    public final EditText dialogFragNicknameEtText;

    /**
     * A lookup that misses leaves its field null.
     */
    private DialogFragmentNicknameBinding(View root) {
        this.root = root;
        this.dialogFragNicknameTvCancel = root.findViewById(R.id.dialog_frag_nickname_tv_cancel);
        this.dialogFragNicknameTvConfirm = root.findViewById(R.id.dialog_frag_nickname_tv_confirm);
        this.dialogFragNicknameEtText = root.findViewById(R.id.dialog_frag_nickname_et_text);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * parent and attachToParent go straight to LayoutInflater. With attachToParent true, inflate
     * returns the parent instead of the layout's own top view, so root would be that parent, and
     * the lookups would search the whole parent.
     */
    public static DialogFragmentNicknameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DialogFragmentNicknameBinding(inflater.inflate(R.layout.dialog_fragment_nickname, parent, attachToParent));
    }
}
