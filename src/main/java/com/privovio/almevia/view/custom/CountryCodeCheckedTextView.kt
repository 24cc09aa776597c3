package com.privovio.almevia.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.privovio.shaogaoinvoice.R

/**
 * A customized [AppCompatCheckedTextView] which use style "cmoneyLoginCountryCodeCheckedTextViewStyle" as default style.
 * [cmoneyLoginCountryCodeCheckedTextViewStyle] try to find in xml before. If failure, try to find in
 * attr.xml one by one.
 */
class CountryCodeCheckedTextView(context: Context, attrs: AttributeSet?) : AppCompatCheckedTextView(
    context,
    attrs,
    R.attr.cmoneyLoginCountryCodeCheckedTextViewStyle
)
