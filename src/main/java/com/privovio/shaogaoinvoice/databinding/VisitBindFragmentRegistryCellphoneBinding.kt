/*
 * Inflates the guest bind's phone page and resolves every view it uses in property initializers. A
 * fragment can then read the phone field, country spinner, error and hint texts, license texts,
 * next button and the two included layouts as plain properties.
 */
package com.privovio.shaogaoinvoice.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.privovio.shaogaoinvoice.R
import login.ui.ToolbarBinding

/** The views of the guest bind's phone page (layout visit_bind_fragment_registry_cellphone). */
class VisitBindFragmentRegistryCellphoneBinding private constructor(val root: View) {
    /** The page's loading overlay (layout include_almevia_registry_loading). */
    class LoadingInclude(val root: View)

    val rootLayout: View = root
    /**
     * Each lookup runs at construction in declaration order, and the !! makes a missing id throw a
     * NullPointerException there rather than at first use.
     */
    val registryCellphoneAccountEditText: EditText = root.findViewById<EditText>(R.id.registry_cellphone_account_editText)!!
    val cellphoneAccountErrorInfoTextView: TextView = root.findViewById<TextView>(R.id.cellphone_account_error_info_textView)!!
    val cellphoneAccountEditTextBackgroundTextView: TextView = root.findViewById<TextView>(R.id.cellphone_account_editText_background_textView)!!
    val cellphoneAccountInputInfoTextView: TextView = root.findViewById<TextView>(R.id.cellphone_account_input_info_textView)!!
    val cellphoneCountryCodeSpinner: Spinner = root.findViewById<Spinner>(R.id.cellphone_countryCode_spinner)!!
    val divideLineCellphoneCountryCodeDivideLineView: View = root.findViewById<View>(R.id.divideLine_cellphone_countryCodeDivideLineView)!!
    val privacyLicenseTextTextView: TextView = root.findViewById<TextView>(R.id.privacy_license_text_textView)!!
    val privacySecviceStartTextView: TextView = root.findViewById<TextView>(R.id.privacy_secvice_start_textView)!!
    val serviceLicenseTextTextView: TextView = root.findViewById<TextView>(R.id.service_license_text_textView)!!
    val servicePrivacyAndTextView: TextView = root.findViewById<TextView>(R.id.service_privacy_and_textView)!!
    val nextStepSendRequestButton: Button = root.findViewById<Button>(R.id.next_step_send_request_button)!!
    /**
     * The included toolbar gets its own binding from the include's view, while the loading overlay
     * below is only wrapped, exposing just its root.
     */
    val toolbarInclude: ToolbarBinding = ToolbarBinding.bind(root.findViewById<View>(R.id.toolbar_include)!!)
    val loadingInclude = LoadingInclude(root.findViewById<View>(R.id.loading_include)!!)

    companion object {
        // JvmStatic lets Java call inflate as a static method; when attachToParent is true,
        // inflate returns the parent, so the lookups search the parent's whole tree.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            VisitBindFragmentRegistryCellphoneBinding(
                inflater.inflate(R.layout.visit_bind_fragment_registry_cellphone, parent, attachToParent)
            )
    }
}
