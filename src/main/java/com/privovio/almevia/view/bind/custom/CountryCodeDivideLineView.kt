package com.privovio.almevia.view.bind.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.privovio.shaogaoinvoice.R

/**
 * A customized [View] which use style "cmoneyLoginCountryCodeDivideLineViewStyle" as default style.
 * [cmoneyLoginCountryCodeDivideLineViewStyle] try to find in xml before. If failure, try to find in
 * attr.xml one by one.
 */
class CountryCodeDivideLineView(context: Context, attrs: AttributeSet?) : View(
    context,
    attrs,
    R.attr.cmoneyLoginCountryCodeDivideLineViewStyle,
    0
)
