/*
 * Starts a pulsing effect on the receiver view: scaleX and scaleY shrink from 1 to 0.9 and grow
 * back together. They reverse each cycle and repeat without end, 700 ms per half cycle.
 */
package dou.yin.one.ext

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

fun View.scaleAnimator(){
    val animatorX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0.9f)
    val animatorY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.9f)
    animatorX.repeatCount=ValueAnimator.INFINITE
    animatorY.repeatCount=ValueAnimator.INFINITE
    animatorX.repeatMode=ValueAnimator.REVERSE
    animatorY.repeatMode=ValueAnimator.REVERSE
    val set = AnimatorSet()
    set.playTogether(animatorX, animatorY)
    set.duration=700
    set.start()
}
