/*
 * Paints three translucent white waves that roll slowly at half the pace of the four-wave view.
 * Each onLayout styles the paints and starts the Wave animators, while dispatchDraw draws the
 * paths on top of children and schedules the next frame. All positions come from the screen's
 * pixel size, so the waves ignore the view's own bounds.
 */
package com.drarodex.xwave

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import kotlin.math.PI

class SineWave @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    /**
     * With a screen height of 2000 px, toDp(1.5f) is 300 and toDp(-0.5f) is -100.
     */
    private val wave1 = Wave(
        resources.displayMetrics.widthPixels.toFloat(),
        resources.displayMetrics.heightPixels.toFloat(),
        toDp(1.5f),
        toDp(-0.5f),
        1.0f,
        0F
    )
    private val wave2 = Wave(
        resources.displayMetrics.widthPixels.toFloat(),
        resources.displayMetrics.heightPixels.toFloat(),
        toDp(1.5f),
        toDp(-0.5f),
        0.9f,
        PI.toFloat()
    )
    /**
     * Its phase offset of π/2 puts this wave a quarter cycle away from the first wave and the
     * second wave. Those two are half a cycle apart.
     */
    private val wave3 = Wave(
        resources.displayMetrics.widthPixels.toFloat(),
        resources.displayMetrics.heightPixels.toFloat(),
        0f,
        toDp(1.5f),
        1.2f,
        (PI.toFloat() / 2)
    )

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Alpha comes after the color, because setting Color.WHITE would reset alpha to fully
        // opaque.
        wave1.wavePaint.apply {
            style = Paint.Style.FILL_AND_STROKE
            color = Color.WHITE
            alpha = 60
            isAntiAlias = true
        }
        wave2.wavePaint.apply {
            style = Paint.Style.FILL_AND_STROKE
            color = Color.WHITE
            alpha = 60
            isAntiAlias = true
        }
        wave3.wavePaint.apply {
            style = Paint.Style.FILL_AND_STROKE
            color = Color.WHITE
            alpha = 60
            isAntiAlias = true
        }
        // With an 8000 ms base, speeds 1.0, 0.9 and 1.2 give cycles of 8000, 8888 and 6666 ms. A
        // call is skipped for any animator that is already running.
        wave1.startAnimating(8000.0f)
        wave2.startAnimating(8000.0f)
        wave3.startAnimating(8000.0f)
    }

    // Scales the amplitude by a tenth of the screen height
    private fun toDp(amplitude: Float): Float {
        return resources.displayMetrics.heightPixels.toFloat() / 10 * amplitude
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        canvas?.drawPath(wave1.wavePath, wave1.wavePaint)
        canvas?.drawPath(wave2.wavePath, wave2.wavePaint)
        canvas?.drawPath(wave3.wavePath, wave3.wavePaint)
        // Invalidating from inside the draw pass asks for the next frame right away.
        invalidate()
    }

    // The animators run forever; they stop when the view leaves its window and start again on the
    // next layout, which requestLayout asks for.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        wave1.stopAnimating()
        wave2.stopAnimating()
        wave3.stopAnimating()
        requestLayout()
    }
}
