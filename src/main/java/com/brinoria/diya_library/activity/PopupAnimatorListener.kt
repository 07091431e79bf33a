package com.brinoria.diya_library.activity

import android.animation.Animator
import android.view.View
import android.widget.ImageView

/**
 * Animator listener of the home popup's Lottie view: the close icon appears once the animation
 * ends.
 */
class PopupAnimatorListener(private val closeIcon: ImageView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        closeIcon.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
