/*
 * Holds the views of a phone-login screen for direct access. The constructor keeps seven of its
 * eighteen arguments and drops the rest.
 */
package login.ui;

import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.privovio.almevia.view.bind.custom.CMoneyEditText;
import com.privovio.almevia.view.bind.custom.CountryCodeDivideLineView;
import com.privovio.almevia.view.bind.custom.EditTextBackgroundView;
import com.privovio.almevia.view.bind.custom.InfoTextView;
import com.privovio.almevia.view.bind.custom.NextStepButton;
import com.privovio.almevia.view.bind.custom.TermsTextView;

/**
 * 登入介面
 */
public final class LoginFormBinding {
	
	/**
	 * 輸入手機號碼的 EditText
	 */
	public final CMoneyEditText phoneEditText;
	
	/**
	 * 國碼 for ex : +886
	 */
	public final Spinner countrySpinner;
	
	/**
	 * 進行手機號碼驗證的按鈕
	 */
	public final NextStepButton nextStepButton;
	
	/**
	 * 服務條款
	 */
	public final TermsTextView termsText;
	
	/**
	 * 隱私聲明
	 */
	public final TermsTextView privacyText;
	
	/**
	 * Nested toolbar binding, the last argument.
	 */
	public final ToolbarBinding toolbar;


	/**
	 * Four TermsTextView arguments share one type, so only position decides which is which. The
	 * first becomes termsText and the third becomes privacyText; the second and fourth are not
	 * kept.
	 */
	public LoginFormBinding(
		ConstraintLayout rootView, CMoneyEditText cMoneyEditText, EditTextBackgroundView editTextBackgroundView, 
		Guideline guideline_0, InfoTextView infoTextView, Spinner spinner, 
		CountryCodeDivideLineView countryCodeDivideLineView, Guideline guideline_1, Guideline guideline_2, NextStepButton nextStepButton, 
		TermsTextView termsTextView, Guideline guideline_3, Guideline guideline_4, Guideline guideline_5, 
		TermsTextView termsTextView_1, TermsTextView termsTextView_2, TermsTextView termsTextView_3, ToolbarBinding toolbarBinding
	) {
		this.phoneEditText = cMoneyEditText;
		this.countrySpinner = spinner;
		this.nextStepButton = nextStepButton;
		this.termsText = termsTextView;
		this.privacyText = termsTextView_2;
		this.toolbar = toolbarBinding;
		this.rootView = rootView;
	}

	public final ConstraintLayout rootView;
}
