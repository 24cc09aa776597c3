package com.privovio.almevia.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.privovio.shaogaoinvoice.R

/**
 * A customized [AppCompatTextView] which use style "cmoneyLoginCountryCodeSpinnerTextViewStyle" as default style.
 * [cmoneyLoginCountryCodeSpinnerTextViewStyle] try to find in xml before. If failure, try to find in
 * attr.xml one by one.
 */
class CountryCodeSpinnerTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(
    context,
    attrs,
    R.attr.cmoneyLoginCountryCodeSpinnerTextViewStyle
)
