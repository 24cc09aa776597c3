/*
 * Groups the views of an account-entry screen into final fields, so callers can reach them without
 * lookups. The constructor only stores references passed in by position and does no searching or
 * checking. It accepts more views than it keeps: the guidelines and a few text views are not
 * assigned to any field.
 */
package login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

/**
 * 輸入login account
 */
public final class AccountFormBinding {
	
	/**
	 * The first Button argument; the second becomes editButton and the third saveButton.
	 */
	public final Button confirmButton;
	
	/**
	 * The only Spinner the constructor receives.
	 */
	public final Spinner countrySpinner;
	
	/**
	 * The only EditText argument, taken from near the end of the parameter list.
	 */
	public final EditText inputEditText;


	/**
	 * Arguments are matched purely by position, and many share a type (fifteen TextViews and eight
	 * Guidelines), so the compiler will not catch two swapped views. Keep this order in step with
	 * the assignments below.
	 */
	public AccountFormBinding(
		ConstraintLayout rootView, TextView textView, TextView textView_1, Guideline guideline, 
		TextView textView_2, TextView textView_3, Spinner spinner, Button button, 
		TextView textView_4, Guideline guideline_1, ConstraintLayout constraintLayout, TextView textView_5, 
		ImageView imageView, TextView textView_6, ConstraintLayout constraintLayout_1, TextView textView_7, 
		Button button_1, Group group, TextView textView_8, ImageView imageView_1, 
		IncludedLayoutBinding progressBinding, Guideline guideline_2, Button button_2, TextView textView_9, 
		View view, View view_1, CheckBox checkBox, TextView textView_10, 
		TextView textView_11, Guideline guideline_3, EditText editText, Guideline guideline_4, 
		Guideline guideline_5, ConstraintLayout constraintLayout_2, Guideline guideline_6, TextView textView_12, 
		TextView textView_13, TextView textView_14, Guideline guideline_7, ToolbarBinding toolbarBinding
	) {
		this.rootView = rootView;
		this.titleText = textView;
		this.subtitleText = textView_1;
		this.descriptionText = textView_2;
		this.errorText = textView_3;
		this.countrySpinner = spinner;
		this.confirmButton = button;
		this.hintText = textView_4;
		this.contentLayout = constraintLayout;
		this.avatarImage = imageView;
		this.nameText = textView_6;
		this.cardLayout = constraintLayout_1;
		this.editButton = button_1;
		this.group = group;
		this.emailText = textView_8;
		this.iconImage = imageView_1;
		this.progressBinding = progressBinding;
		this.saveButton = button_2;
		this.statusText = textView_9;
		this.dividerTop = view;
		this.dividerBottom = view_1;
		this.rememberCheckBox = checkBox;
		this.passwordText = textView_10;
		this.usernameText = textView_11;
		this.inputEditText = editText;
		this.formLayout = constraintLayout_2;
		this.countryText = textView_12;
		this.phoneText = textView_13;
		this.termsText = textView_14;
		// Nested binding for the toolbar layout, built separately (for example by
		// ToolbarBinding.bind) and passed in whole.
		this.toolbar = toolbarBinding;
	}

	/**
	 * Root of the bound layout, the first constructor argument.
	 */
	public final ConstraintLayout rootView;

	public final TextView titleText;

	public final TextView subtitleText;

	public final TextView descriptionText;

	public final TextView errorText;

	public final TextView hintText;

	public final ConstraintLayout contentLayout;

	public final ImageView avatarImage;

	public final TextView nameText;

	public final ConstraintLayout cardLayout;

	public final Button editButton;

	/**
	 * A ConstraintLayout Group, which changes the visibility of its referenced views together.
	 */
	public final Group group;

	public final TextView emailText;

	public final ImageView iconImage;

	public final IncludedLayoutBinding progressBinding;

	public final Button saveButton;

	public final TextView statusText;

	public final View dividerTop;

	public final View dividerBottom;

	public final CheckBox rememberCheckBox;

	public final TextView passwordText;

	public final TextView usernameText;

	public final ConstraintLayout formLayout;

	/**
	 * 國碼 for ex : +886
	 */
	public final TextView countryText;

	public final TextView phoneText;

	/**
	 * 服務條款
	 */
	public final TextView termsText;

	public final ToolbarBinding toolbar;
}
