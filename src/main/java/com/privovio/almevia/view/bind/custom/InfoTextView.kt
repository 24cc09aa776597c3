package com.privovio.almevia.view.bind.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.privovio.shaogaoinvoice.R

/**
 * A customized info text view which use style "cmoneyLoginInfoTextViewStyle" as default style.
 * [cmoneyLoginInfoTextViewStyle] try to find in xml before. If failure, try to find in
 * attr.xml one by one.
 */
class InfoTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(
    context,
    attrs,
    R.attr.cmoneyLoginInfoTextViewStyle
)
