/*
 * Three-argument constructor that gives the button the default style attribute
 * cmoneyLoginNextStepButtonStyle, mirroring the other custom views.
 */
package com.privovio.almevia.view.bind.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.privovio.shaogaoinvoice.R

class NextStepButton(context: Context, attrs: AttributeSet?) : AppCompatButton(
    context,
    attrs,
    R.attr.cmoneyLoginNextStepButtonStyle
)
