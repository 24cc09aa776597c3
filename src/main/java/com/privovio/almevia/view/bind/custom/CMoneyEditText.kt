package com.privovio.almevia.view.bind.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.privovio.shaogaoinvoice.R

/**
 * A customized [AppCompatEditText] which use style "cmoneyLoginEditTextStyle" as default style.
 * [cmoneyLoginEditTextStyle] try to find in xml before. If failure, try to find in
 * attr.xml one by one.
 */
class CMoneyEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(
    context,
    attrs,
    R.attr.cmoneyLoginEditTextStyle
)
