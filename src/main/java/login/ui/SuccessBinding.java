/*
 * Holds the success page's views as public final fields that the constructor sets once: the
 * complete button, the success text and image, four guidelines and the included toolbar's binding.
 * getRoot returns the outer ConstraintLayout to code that works with any ViewBinding.
 */
package login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_success_use_almevia; SuccessFragment looks the views up itself and
 * hands them over in this order.
 */
public final class SuccessBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button completeButton;
    public final TextView flowSuccessTextView;
    public final Guideline successLeftGuideline;
    public final Guideline successRightGuideline;
    public final Guideline successSignUpButtonTopGuideline;
    /**
     * An inner layout, separate from root, which is the view getRoot returns.
     */
    public final ConstraintLayout successLayout;
    public final ToolbarBinding toolbarInclude;
    public final ImageView verifySuccessImageView;
    public final Guideline verifySuccessImgaeViewTopGuideline;

    /**
     * Arguments are stored unchecked in the order given, so swapping two of the four Guideline
     * arguments still compiles but binds the wrong guideline.
     */
    public SuccessBinding(ConstraintLayout root, Button completeButton, TextView flowSuccessTextView,
            Guideline successLeftGuideline, Guideline successRightGuideline, Guideline successSignUpButtonTopGuideline,
            ConstraintLayout successLayout, ToolbarBinding toolbarInclude, ImageView verifySuccessImageView,
            Guideline verifySuccessImgaeViewTopGuideline) {
        this.root = root;
        this.completeButton = completeButton;
        this.flowSuccessTextView = flowSuccessTextView;
        this.successLeftGuideline = successLeftGuideline;
        this.successRightGuideline = successRightGuideline;
        this.successSignUpButtonTopGuideline = successSignUpButtonTopGuideline;
        this.successLayout = successLayout;
        this.toolbarInclude = toolbarInclude;
        this.verifySuccessImageView = verifySuccessImageView;
        this.verifySuccessImgaeViewTopGuideline = verifySuccessImgaeViewTopGuideline;
    }

    @Override
    public View getRoot() {
        // Returns the root passed to the constructor, not successLayout.
        return root;
    }
}
