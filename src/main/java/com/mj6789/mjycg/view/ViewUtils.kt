/*
 * Creates a small round view on top of an Activity's window and drops it onto a target view, in
 * the manner of an add-to-cart effect. Call initCartTrackBallView first: the ball must live in the
 * window's decor view, because the animation moves it by casting its layoutParams to
 * FrameLayout.LayoutParams. The ball falls from the top of that layout to the target's top edge at
 * the target's horizontal center and fades as it goes. Then the target pulses in size, the ball is
 * removed and the optional callback runs.
 */
package com.mj6789.mjycg.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.mj6789.mjycg.R

/**
 * Returns the view's top-left corner in screen pixels as [x, y].
 */
private fun getLocationOnScreen(view: View): IntArray {
    val viewLocation = IntArray(2)
    view.getLocationOnScreen(viewLocation)
    return viewLocation
}

/**
 * 在Activity的界面上生成一个球
 */
fun Activity.initCartTrackBallView(): View {
    val ballView = View(this)
    // The ball stays hidden until the first frame that has moved it, so it never shows at the
    // layout's origin.
    ballView.visibility = View.GONE
    ballView.setBackgroundResource(R.drawable.shape_oval_colorprimary)
    (window.decorView as FrameLayout).addView(
        ballView,
        FrameLayout.LayoutParams(
            ballView.resources.getDimensionPixelSize(R.dimen.dp_10),
            ballView.resources.getDimensionPixelSize(R.dimen.dp_10)
        )
    )
    return ballView
}

/**
 * 启动加入购物车轨迹动画
 * @param fireView 发射View
 * @param targetView 目标View
 * @param ball 抛物的View
 * @param animateFinishedEvent 完成时触发
 */
@JvmOverloads
fun Activity.startGoodsCartTrackBallAnimation(
    fireView: View,
    targetView: View,
    ball: View?,
    animateFinishedEvent: (() -> Unit)? = null
) {
    val targetLocation = getLocationOnScreen(targetView)
    // Moves x to the target's horizontal center, for example x 300 plus width 100 / 2 gives 350.
    targetLocation[0] += targetView.width / 2

    // 小球从屏幕顶部沿目标View的水平中心落到目标View的位置
    val valueAnimator =
        ValueAnimator.ofFloat(0.0f, targetLocation[1].toFloat())
    with(valueAnimator) {
        duration = 1000
        interpolator = AccelerateInterpolator()
        addUpdateListener { animation ->
            val offset = animation.animatedValue.toString().toFloat()
            ball?.let {
                if (offset > 0.01) {
                    it.visibility = View.VISIBLE
                }
                // Alpha is 1 minus the elapsed fraction, but never below 0.1: fraction 0.5 gives
                // 0.5, and fraction 0.95 gives 0.1.
                it.alpha = if (1.0f - animation.animatedFraction <= 0.1f)
                    0.1f
                else
                    1.0f - animation.animatedFraction
                val param = it.layoutParams as FrameLayout.LayoutParams
                // Subtracts half the ball's width so the ball is centered, for example 350 - 30 /
                // 2 = 335.
                param.leftMargin = targetLocation[0] - it.width / 2
                param.topMargin = offset.toInt()
                it.layoutParams = param
            }
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            // The callback runs as soon as the pulse starts, not when the pulse ends.
            override fun onAnimationEnd(animator: Animator) {
                val set = AnimatorSet()
                with(set) {
                    duration = 1000
                    interpolator = DecelerateInterpolator()
                    // Both axes use the same keyframes, so the target grows to 1.1, shrinks to 0.9
                    // and settles at 1.0 evenly.
                    playTogether(
                        ObjectAnimator.ofFloat(
                            targetView, "scaleX",
                            1.1f, 1.0f, 0.9f, 1.0f, 1.05f, 1.0f
                        ),

                        ObjectAnimator.ofFloat(
                            targetView, "scaleY",
                            1.1f, 1.0f, 0.9f, 1.0f, 1.05f, 1.0f
                        )
                    )
                    start()
                }
                // Once removed, the ball cannot be reused, so call initCartTrackBallView again for
                // the next animation.
                ball?.let {
                    it.visibility = View.GONE
                    (window.decorView as FrameLayout).removeView(ball)
                }
                animateFinishedEvent?.invoke()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        start()
    }
}
