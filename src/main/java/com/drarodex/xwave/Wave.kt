/*
 * Holds one animated wave as a closed Path, together with the Paint that draws it. startAnimating
 * runs an endlessly repeating linear animator. Each update of that animator converts its value
 * into a phase and rebuilds the path through setProgress.
 */
package com.drarodex.xwave

import android.animation.ValueAnimator
import android.graphics.Paint
import android.graphics.Path
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import kotlin.math.PI
import kotlin.math.sin

class Wave(
    var width: Float,
    var height: Float,
    private var margin:Float,
    private var amp:Float,
    private var speed: Float,
    private var offset:Float
) {

    private var progress = 0f
    val wavePath = Path()
    var wavePaint = Paint()
    private val totalProgress = 1000f

    /**
     * One cycle runs from 0 to 1000.
     */
    private val animator = ValueAnimator.ofFloat(0f, totalProgress)
    private val interpolator: Interpolator = LinearInterpolator()

    // Rebuilds the filled wave shape for the given phase
    private fun setProgress(value:Float) {
        progress = value
        wavePath.apply {
            reset()
            val sin1 = sin(offset + value)
            val sin2 = sin(offset + value + PI / 2)
            val sin3 = sin(value + offset + PI)
            // The factor 0.5 + 0.4·sin stays between 0.1 and 0.9. Each point therefore sits
            // between one tenth and nine tenths of (height/3 + amp) below height/2 + margin.
            val startY = (height / 2 + (height /3 + amp ) * (0.5 + 0.4 * sin1) + margin).toFloat()

            moveTo(0.0f, startY)
            // The middle point is only the control point of the curve, so the curve bends toward
            // it without passing through it.
            quadTo(
                width / 2,
                (height / 2 + (height /3 + amp) * (0.5 + 0.4 * sin2) + margin).toFloat(),
                width,
               (height / 2 + (height /3 + amp) * (0.5 + 0.4 * sin3) + margin).toFloat()
            )
            // Running down to the bottom corners lets the fill cover everything under the curve.
            lineTo(width, height)
            lineTo(0.0f, height)
            lineTo(0.0f, startY)
            close()
        }
    }


    fun startAnimating(duration: Float) {
        if (!this.animator.isRunning()) {
            // The result is whole milliseconds, so 4000 at speed 1.2 becomes 3333.
            this.animator.setDuration((duration.toLong() / this.speed).toLong())
            this.animator.setInterpolator(interpolator)
            this.animator.setRepeatCount(ValueAnimator.INFINITE)
            this.animator.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation:ValueAnimator) {
                    // Maps 0 to 1000 onto one full turn, so a value of 250 gives a phase of π/2.
                    setProgress(((animation.animatedValue as Float * PI * 2.0) / totalProgress).toFloat())
                }
            })
            this.animator.start()
        }
    }

    // Stops the infinite animator and drops its listener, so startAnimating can begin it again.
    fun stopAnimating() {
        this.animator.removeAllUpdateListeners()
        this.animator.cancel()
    }

}
