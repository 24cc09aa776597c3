/*
 * Holds the password step's views as public final fields that the constructor sets once, so the
 * page reaches its two password fields, their info and error texts, the layout guidelines and the
 * next-step button directly. getRoot returns the outer ConstraintLayout to code that works with
 * any ViewBinding, and the toolbar arrives as its own nested binding.
 */
package login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_registry_cellphone_password_almevia; RegistryPasswordFragment
 * looks the views up itself and hands them over in this order.
 */
public final class RegistryPasswordBinding implements ViewBinding {
    /**
     * The outermost view, which getRoot returns; registryPasswordFullBackgroundConstraintLayout is
     * a separate, inner layout.
     */
    public final ConstraintLayout root;
    public final Guideline cellphonePasswordAgainEditTextTopGuideline;
    public final Guideline cellphonePasswordEditTextTopGuideline;
    public final Button registryPasswordNextStepButton;
    /**
     * Each of the two password fields has an error text and an input info text, and the Again
     * prefix marks the confirmation field's pair.
     */
    public final TextView passwordAgainErrorInfoTextView;
    public final TextView passwordAgainInputInfoTextView;
    public final TextView passwordErrorInfoTextView;
    public final TextView passwordInputInfoTextView;
    public final ConstraintLayout registryPasswordFullBackgroundConstraintLayout;
    public final Guideline registryFullLeftGuideline;
    public final Guideline registryFullRightGuideline;
    public final EditText registryPasswordAgainEditText;
    public final EditText registryPasswordEditText;
    public final Guideline sendRequestButtonTopGuideline;
    /**
     * The included toolbar's own binding rather than a View; its views sit behind that binding's
     * fields.
     */
    public final ToolbarBinding toolbarInclude;

    /**
     * Stores every argument as given, with no null check or lookup, so callers must keep this
     * order. Swapping two arguments of the same type, such as the two EditTexts or any of the five
     * Guidelines, still compiles but binds the wrong view.
     */
    public RegistryPasswordBinding(ConstraintLayout root, Guideline cellphonePasswordAgainEditTextTopGuideline,
            Guideline cellphonePasswordEditTextTopGuideline, Button registryPasswordNextStepButton,
            TextView passwordAgainErrorInfoTextView, TextView passwordAgainInputInfoTextView,
            TextView passwordErrorInfoTextView, TextView passwordInputInfoTextView,
            ConstraintLayout registryPasswordFullBackgroundConstraintLayout, Guideline registryFullLeftGuideline,
            Guideline registryFullRightGuideline, EditText registryPasswordAgainEditText,
            EditText registryPasswordEditText, Guideline sendRequestButtonTopGuideline, ToolbarBinding toolbarInclude) {
        this.root = root;
        this.cellphonePasswordAgainEditTextTopGuideline = cellphonePasswordAgainEditTextTopGuideline;
        this.cellphonePasswordEditTextTopGuideline = cellphonePasswordEditTextTopGuideline;
        this.registryPasswordNextStepButton = registryPasswordNextStepButton;
        this.passwordAgainErrorInfoTextView = passwordAgainErrorInfoTextView;
        this.passwordAgainInputInfoTextView = passwordAgainInputInfoTextView;
        this.passwordErrorInfoTextView = passwordErrorInfoTextView;
        this.passwordInputInfoTextView = passwordInputInfoTextView;
        this.registryPasswordFullBackgroundConstraintLayout = registryPasswordFullBackgroundConstraintLayout;
        this.registryFullLeftGuideline = registryFullLeftGuideline;
        this.registryFullRightGuideline = registryFullRightGuideline;
        this.registryPasswordAgainEditText = registryPasswordAgainEditText;
        this.registryPasswordEditText = registryPasswordEditText;
        this.sendRequestButtonTopGuideline = sendRequestButtonTopGuideline;
        this.toolbarInclude = toolbarInclude;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
