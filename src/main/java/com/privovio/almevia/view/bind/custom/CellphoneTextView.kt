package com.privovio.almevia.view.bind.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.privovio.shaogaoinvoice.R

/**
 * A customized [AppCompatTextView] which use style "cmoneyLoginCellphoneTextViewStyle" as default style.
 * [cmoneyLoginCellphoneTextViewStyle] try to find in xml before. If failure, try to find in
 * attr.xml one by one.
 */
class CellphoneTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(
    context,
    attrs,
    R.attr.cmoneyLoginCellphoneTextViewStyle
)
