/*
 * Scales a view up while it has focus and back to normal size when it loses focus, animating both
 * axes together over 180 ms.
 */
package com.torlaria.player.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

object FocusHelper {

    /**
     * Attach a pleasant scale-up focus animation to any view.
     */
    fun attachFocusGlow(view: View, scale: Float = 1.05f) {
        // Replaces any focus listener already set on the view.
        view.setOnFocusChangeListener { v, hasFocus ->
            val target = if (hasFocus) scale else 1f
            // With one value given, each animator starts from the view's current scale.
            val sx = ObjectAnimator.ofFloat(v, "scaleX", target)
            val sy = ObjectAnimator.ofFloat(v, "scaleY", target)
            AnimatorSet().apply {
                playTogether(sx, sy)
                duration = 180
                interpolator = DecelerateInterpolator()
                start()
            }
        }
    }
}
