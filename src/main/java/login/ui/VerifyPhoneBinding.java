/*
 * Holds the views of a verification screen as final fields, filled by position. The constructor
 * keeps seven of its fourteen arguments.
 */
package login.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.privovio.almevia.view.bind.custom.CMoneyEditText;
import com.privovio.almevia.view.bind.custom.CellphoneTextView;
import com.privovio.almevia.view.bind.custom.EditTextBackgroundView;
import com.privovio.almevia.view.bind.custom.InfoTextView;
import com.privovio.almevia.view.bind.custom.NextStepButton;
import com.privovio.almevia.view.bind.custom.ResendButton;

public final class VerifyPhoneBinding {
	
	public final ResendButton resendButton;
	
	public final NextStepButton nextStepButton;
	
	public final ToolbarBinding toolbar;
	
	public final CellphoneTextView cellphoneText;
	
	/**
	 * The ninth constructor argument, the only edit field kept.
	 */
	public final CMoneyEditText codeEditText;
	
	public final InfoTextView infoText;


	public VerifyPhoneBinding(
		ConstraintLayout rootView, ResendButton resendButton, NextStepButton nextStepButton, Guideline guideline, 
		Guideline guideline_1, Guideline guideline_2, ToolbarBinding toolbarBinding, CellphoneTextView cellphoneTextView, 
		CMoneyEditText cMoneyEditText, Guideline guideline_3, InfoTextView infoTextView, EditTextBackgroundView editTextBackgroundView, 
		InfoTextView infoTextView_1, Guideline guideline_4
	) {
		this.rootView = rootView;
		this.resendButton = resendButton;
		this.nextStepButton = nextStepButton;
		this.toolbar = toolbarBinding;
		this.cellphoneText = cellphoneTextView;
		this.codeEditText = cMoneyEditText;
		// The first of the two InfoTextView arguments. The second one, the EditTextBackgroundView
		// and the five guidelines are not stored.
		this.infoText = infoTextView;
	}

	public final ConstraintLayout rootView;
}
