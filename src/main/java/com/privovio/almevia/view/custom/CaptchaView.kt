/*
 * Draws a random four-character code with a few grey noise lines as a picture captcha. The code is
 * chosen when the view is built and again on each refresh. Every draw picks new random colours and
 * line positions, while the code stays the same.
 */
package com.privovio.almevia.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

/**
 * The login page's picture captcha: draws a random four-character [code] over a few noise lines;
 * [refresh] draws a new one.
 */
class CaptchaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var code: String = newCode()
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 22 * resources.displayMetrics.density
        strokeWidth = resources.displayMetrics.density
    }

    fun refresh() {
        code = newCode()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The width is split into length+1 steps and character i starts at step*(i+0.6): a
        // 300-pixel view gives step 60 and x positions 36, 96, 156 and 216, with the baseline at
        // 70% of the height.
        val step = width / (code.length + 1f)
        code.forEachIndexed { i, c ->
            paint.color = Color.rgb(Random.nextInt(160), Random.nextInt(160), Random.nextInt(160))
            canvas.drawText(c.toString(), step * (i + 0.6f), height * 0.7f, paint)
        }
        repeat(3) {
            paint.color = Color.GRAY
            canvas.drawLine(0f, Random.nextFloat() * height, width.toFloat(), Random.nextFloat() * height, paint)
        }
    }

    /**
     * Each of the four characters is drawn on its own from the 32 in CHARACTERS, so there are 32^4
     * = 1,048,576 possible codes.
     */
    private fun newCode() = (1..4).map { CHARACTERS[Random.nextInt(CHARACTERS.length)] }.joinToString("")

    private companion object {
        const val CHARACTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
    }
}
