/*
 * Lets a finger drag the image inside its parent and treats a touch that stays within the touch
 * slop as a click. A press stores the finger's offset from the view's corner. Each move puts the
 * view at the finger minus that offset, clamped to the parent's bounds, and a release clicks only
 * when no drag began.
 */
package com.privovio.shaogaoinvoice.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs

/** A floating image button that the finger can drag within its parent; a tap is a click. */
class DraggableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val parent = parent as? View ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX - x
                downY = event.rawY - y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // The upper bound is floored at 0 because coerceIn throws when the maximum is
                // below the minimum, as happens for a button wider than its parent.
                val newX = (event.rawX - downX).coerceIn(0f, (parent.width - width).toFloat().coerceAtLeast(0f))
                val newY = (event.rawY - downY).coerceIn(0f, (parent.height - height).toFloat().coerceAtLeast(0f))
                if (dragging || abs(newX - x) > touchSlop || abs(newY - y) > touchSlop) {
                    dragging = true
                    x = newX
                    y = newY
                }
            }
            MotionEvent.ACTION_UP -> if (!dragging) performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
