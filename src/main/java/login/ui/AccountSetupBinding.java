/*
 * Exposes the views of an account-registration layout under two sets of names at once: short
 * generic fields and the layout's id-derived fields. The constructor assigns each id-derived field
 * the same object as a generic one. All fields are final, so either name reaches the same view for
 * the binding's lifetime. Like the other bindings here, it only stores what the caller passes by
 * position.
 */
package login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

public final class AccountSetupBinding {
	
	public final TextView titleText;
	
	public final TextView subtitleText;
	
	public final Button confirmButton;
	
	public final EditText inputEditText;


	/**
	 * The parameter order differs from AccountFormBinding even where field names match, so a call
	 * cannot be copied between the two. Here the first Button becomes editButton and the second
	 * becomes confirmButton.
	 */
	public AccountSetupBinding(
		ConstraintLayout rootView, TextView textView, Guideline guideline, Guideline guideline_1, 
		TextView textView_1, TextView textView_2, ConstraintLayout constraintLayout, TextView textView_3, 
		Button button, ImageView imageView, TextView textView_4, ConstraintLayout constraintLayout_1, 
		TextView textView_5, Button button_1, Group group, TextView textView_6, 
		ImageView imageView_1, IncludedLayoutBinding progressBinding, Guideline guideline_2, Button button_2, 
		TextView textView_7, View view, View view_1, CheckBox checkBox, 
		TextView textView_8, TextView textView_9, Guideline guideline_3, EditText editText, 
		ConstraintLayout constraintLayout_2, Guideline guideline_4, Guideline guideline_5, Guideline guideline_6, 
		TextView textView_10, TextView textView_11, TextView textView_12, Guideline guideline_7, ToolbarBinding toolbarBinding
	) {
		// Views not assigned here (textView_3, textView_5 and the eight guidelines) are accepted
		// only to fill their positions.
		this.rootView = rootView;
		this.titleText = textView;
		// Generic and id-derived names do not line up by meaning. For example, subtitleText is
		// also emailAccountErrorInfoTextView, and countryText below is also
		// serviceLicenseTextTextView.
		this.subtitleText = textView_1;
		this.descriptionText = textView_2;
		this.cardLayout = constraintLayout;
		this.editButton = button;
		this.avatarImage = imageView;
		this.nameText = textView_4;
		this.contentLayout = constraintLayout_1;
		// button_1 is both confirmButton and guestButton, so handlers attached through either name
		// act on one view.
		this.confirmButton = button_1;
		this.group = group;
		this.emailText = textView_6;
		this.iconImage = imageView_1;
		this.progressBinding = progressBinding;
		this.saveButton = button_2;
		this.statusText = textView_7;
		this.dividerTop = view;
		this.dividerBottom = view_1;
		this.rememberCheckBox = checkBox;
		this.passwordText = textView_8;
		this.usernameText = textView_9;
		this.inputEditText = editText;
		this.formLayout = constraintLayout_2;
		this.countryText = textView_10;
		this.phoneText = textView_11;
		this.termsText = textView_12;
		this.toolbar = toolbarBinding;
		// the layout's id-derived names, which the page and its listeners use
		this.registryFragmentBody = constraintLayout_2;
		// titleText and alreadyHasAccountTextView hold the same TextView, so text changed through
		// one name shows through the other.
		this.alreadyHasAccountTextView = textView;
		this.emailAccountErrorInfoTextView = textView_1;
		this.emailAccountInputInfoTextView = textView_2;
		this.fbSignInConstraintLayout = constraintLayout;
		this.goToCellphoneButton = button;
		this.goToCellphoneButtonIconImageView = imageView;
		this.goToCellphoneButtonInfoTextView = textView_4;
		this.googleSignInConstraintLayout = constraintLayout_1;
		this.guestButton = button_1;
		this.guestButtonGroup = group;
		this.guestButtonTextTextView = textView_6;
		this.guestIconImageView = imageView_1;
		// The progress binding is stored three times, as progressBinding, loadingInclude and
		// includedLayout, all pointing to one object.
		this.loadingInclude = progressBinding;
		this.includedLayout = progressBinding;
		this.nextStepButton = button_2;
		this.otherWayInfoTextView = textView_7;
		this.otherWayLeftDivideLineView = view;
		this.otherWayRightDivideLineView = view_1;
		this.policyApproveCheckBox = checkBox;
		this.privacyLicenseTextTextView = textView_8;
		this.privacyServiceStartTextView = textView_9;
		this.registryEmailAccountEditText = editText;
		this.serviceLicenseTextTextView = textView_10;
		this.servicePrivacyAndTextView = textView_11;
		this.suggestionWordTextView = textView_12;
		this.toolbarInclude = toolbarBinding;
	}

	/**
	 * The root passed in; unlike every other view it has only this one field name.
	 */
	public final ConstraintLayout rootView;

	public final TextView descriptionText;

	public final ConstraintLayout cardLayout;

	public final Button editButton;

	public final ImageView avatarImage;

	public final TextView nameText;

	public final ConstraintLayout contentLayout;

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

	/**
	 * Same ConstraintLayout as registryFragmentBody.
	 */
	public final ConstraintLayout formLayout;

	public final TextView countryText;

	public final TextView phoneText;

	public final TextView termsText;

	public final ToolbarBinding toolbar;

	// id-derived names of layout fragment_registry_email_loginlinbrary
	public final ConstraintLayout registryFragmentBody;
	public final TextView alreadyHasAccountTextView;
	public final TextView emailAccountErrorInfoTextView;
	public final TextView emailAccountInputInfoTextView;
	public final ConstraintLayout fbSignInConstraintLayout;
	public final Button goToCellphoneButton;
	public final ImageView goToCellphoneButtonIconImageView;
	public final TextView goToCellphoneButtonInfoTextView;
	public final ConstraintLayout googleSignInConstraintLayout;
	/**
	 * Same Button as confirmButton.
	 */
	public final Button guestButton;
	public final Group guestButtonGroup;
	public final TextView guestButtonTextTextView;
	public final ImageView guestIconImageView;
	public final IncludedLayoutBinding loadingInclude;
	public final IncludedLayoutBinding includedLayout;
	public final Button nextStepButton;
	public final TextView otherWayInfoTextView;
	public final View otherWayLeftDivideLineView;
	public final View otherWayRightDivideLineView;
	public final CheckBox policyApproveCheckBox;
	public final TextView privacyLicenseTextTextView;
	public final TextView privacyServiceStartTextView;
	public final EditText registryEmailAccountEditText;
	public final TextView serviceLicenseTextTextView;
	public final TextView servicePrivacyAndTextView;
	public final TextView suggestionWordTextView;
	/**
	 * Same ToolbarBinding as toolbar.
	 */
	public final ToolbarBinding toolbarInclude;
}
