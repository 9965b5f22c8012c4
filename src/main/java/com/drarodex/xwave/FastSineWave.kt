/*
 * Draws four translucent colored waves over the lower part of the screen, each driven by its own
 * Wave. The waves are sized from the screen's pixel dimensions, not the view's. Each layout pass
 * styles their paints and starts their animators, which keep reshaping the wave paths.
 * dispatchDraw paints those paths over any children and invalidates at once, so the view redraws
 * every frame.
 */
package com.drarodex.xwave

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import kotlin.math.PI

class FastSineWave @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    /**
     * On a 2000 px tall screen, toDp gives a margin of 300 and an amplitude term of -100, so this
     * curve's points move between about 1357 and 1810 px down.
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
     * Zero margin and a positive amplitude term give this wave a wider swing than the first two.
     */
    private val wave3 = Wave(
        resources.displayMetrics.widthPixels.toFloat(),
        resources.displayMetrics.heightPixels.toFloat(),
        0f,
        toDp(1.5f),
        1.2f,
        PI.toFloat() / 2
    )
    private val wave4 = Wave(
        resources.displayMetrics.widthPixels.toFloat(),
        resources.displayMetrics.heightPixels.toFloat(),
        0f,
        toDp(1.5f),
        1.1f,
        (PI.toFloat() / 3)
    )

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The color is set before alpha because Color.rgb returns an opaque color, and assigning
        // it later would undo the transparency.
        wave1.wavePaint.apply {
            style = Paint.Style.FILL_AND_STROKE
            color = Color.rgb(120, 208, 170)
            alpha = 80
            isAntiAlias = true
        }
        wave2.wavePaint.apply {
            style = Paint.Style.FILL_AND_STROKE
            color = Color.rgb(255, 94, 99)
            alpha = 80
            isAntiAlias = true
        }
        wave3.wavePaint.apply {
            style = Paint.Style.FILL_AND_STROKE
            color = Color.rgb(0, 0, 122)
            alpha = 90
            isAntiAlias = true
        }
        wave4.wavePaint.apply {
            style = Paint.Style.FILL_AND_STROKE
            color = Color.rgb(0, 128, 255)
            alpha = 90
            isAntiAlias = true
        }
        // Speeds 1.0, 0.9, 1.2 and 1.1 turn this 4000 ms into cycles of 4000, 4444, 3333 and 3636
        // ms. Repeated layout passes are harmless, since a running animator ignores the call.
        wave1.startAnimating(4000.0f)
        wave2.startAnimating(4000.0f)
        wave3.startAnimating(4000.0f)
        wave4.startAnimating(4000.0f)
    }

    // Scales the amplitude by a tenth of the screen height
    private fun toDp(amplitude: Float): Float {
        return resources.displayMetrics.heightPixels.toFloat() / 10 * amplitude
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        // The paths are drawn in order, so later waves cover earlier ones where they overlap.
        canvas?.drawPath(wave1.wavePath, wave1.wavePaint)
        canvas?.drawPath(wave2.wavePath, wave2.wavePaint)
        canvas?.drawPath(wave3.wavePath, wave3.wavePaint)
        canvas?.drawPath(wave4.wavePath, wave4.wavePaint)
        // Requesting another draw immediately keeps frames coming while the animators change the
        // paths in the background.
        invalidate()
    }

    // The animators run forever; they stop when the view leaves its window and start again on the
    // next layout, which requestLayout asks for.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        wave1.stopAnimating()
        wave2.stopAnimating()
        wave3.stopAnimating()
        wave4.stopAnimating()
        requestLayout()
    }
}
