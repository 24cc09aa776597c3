package com.privovio.almevia.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.privovio.shaogaoinvoice.R

/**
 * A customized title text view which use style "cmoneyLoginTitleTextViewStyle" as default style.
 * [cmoneyLoginTitleTextViewStyle] try to find in xml before. If failure, try to find in
 * attr.xml one by one.
 */
class TitleTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(
    context,
    attrs,
    R.attr.cmoneyLoginTitleTextViewStyle
)
