package com.privovio.almevia.view.bind.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.privovio.shaogaoinvoice.R

/**
 * A customized edit text background view.
 */
class EditTextBackgroundView(context: Context, attrs: AttributeSet?) : View(
    context,
    attrs,
    R.attr.cmoneyLoginEditTextBackgroundViewStyle,
    0
)
