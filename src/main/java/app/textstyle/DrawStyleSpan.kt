/*
 * A text span that copies a Compose DrawStyle onto the platform TextPaint when the spanned text is
 * drawn. Fill switches the paint to fill; Stroke switches it to stroke and copies width, miter,
 * join, cap and path effect, with the two extension functions mapping join and cap to Paint
 * values.
 */
package app.textstyle

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.DrawStyle as TextStyle

/** Applies a fill or stroke draw style to the paint used for the spanned text. */
class DrawStyleSpan(val style: TextStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {
        // A null paint is a no-op.
        textPaint ?: return
        val currentStyle: TextStyle = this.style
        // Any other DrawStyle leaves the paint as it is.
        if (currentStyle == Fill) {
            textPaint.style = Paint.Style.FILL
        } else if (currentStyle is Stroke) {
            textPaint.style = Paint.Style.STROKE
            textPaint.strokeWidth = currentStyle.width
            textPaint.strokeMiter = currentStyle.miter
            textPaint.strokeJoin = currentStyle.join.toPaintJoin()
            textPaint.strokeCap = currentStyle.cap.toPaintCap()
            // A null path effect clears any effect already set on the paint.
            textPaint.pathEffect = currentStyle.pathEffect?.asAndroidPathEffect()
        }
    }

    internal fun StrokeCap.toPaintCap() = when (this) {
        StrokeCap.Butt -> Paint.Cap.BUTT
        StrokeCap.Round -> Paint.Cap.ROUND
        StrokeCap.Square -> Paint.Cap.SQUARE
        else -> Paint.Cap.BUTT
    }

    internal fun StrokeJoin.toPaintJoin() = when (this) {
        StrokeJoin.Miter -> Paint.Join.MITER
        StrokeJoin.Round -> Paint.Join.ROUND
        StrokeJoin.Bevel -> Paint.Join.BEVEL
        else -> Paint.Join.MITER
    }
}
