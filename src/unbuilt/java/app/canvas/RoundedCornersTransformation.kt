/*
 * Produces a new bitmap in which the source image is scaled to cover the output size, centered,
 * and then clipped to a rounded rectangle with its own radius at each corner. `process` gets the
 * output size from `computeSize`. It builds a shader matrix from the FILL scale that
 * `ScaleCalculator` returns, then fills a rounded-rect path with that shader. The four radii also
 * make up `name` and drive `equals` and `hashCode`, so instances with equal radii match.
 */
package app.canvas

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import size.AccountInfo
import size.Dimension
import size.Scale
import bitmap.BitmapUtils
import scaling.ScaleCalculator
import kotlin.math.roundToInt

class RoundedCornersTransformation(
    val topLeft: Float = 0f,
    val topRight: Float = 0f,
    val bottomLeft: Float = 0f,
    val bottomRight: Float = 0f
) : BitmapProcessor {
    
    /**
     * Built once at construction from the class name and the radii, for example
     * "app.canvas.RoundedCornersTransformation-8.0,8.0,8.0,8.0" for a radius of 8.
     */
    private val cacheKey: String = RoundedCornersTransformation::class.java.name +
            "-$topLeft,$topRight,$bottomLeft,$bottomRight"

    init {
        // A negative radius throws IllegalArgumentException at construction. NaN also fails,
        // because every comparison with NaN is false.
        require(topLeft >= 0 && topRight >= 0 && bottomLeft >= 0 && bottomRight >= 0) {
            "All radii must be >= 0."
        }
    }

    /**
     * Uses one radius for all four corners.
     */
    constructor(radius: Float) : this(radius, radius, radius, radius)

    override val name: String
        get() = cacheKey

    override suspend fun process(bitmap: Bitmap, size: AccountInfo): Bitmap {
        // Anti-aliasing smooths the curved edges, and bitmap filtering smooths the shader's
        // sampling when the image is scaled.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        
        val (width, height) = computeSize(bitmap, size)
        val output = Bitmap.createBitmap(width, height, BitmapUtils.getSafeConfig(bitmap))
        val canvas = Canvas(output)
        
        // Clears the canvas to transparent, so the pixels outside the rounded path stay
        // transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val matrix = Matrix()
        val scale = ScaleCalculator.computeScale(
            bitmap.width, bitmap.height, width, height, Scale.FILL
        ).toFloat()
        // Centers the scaled image. For a 100x50 source, an 80x80 output and a scale of 1.6, the
        // scaled image is 160x80 and dx is -80. The translate of -40 then crops 40 pixels from
        // each side.
        val dx = width - bitmap.width * scale
        val dy = height - bitmap.height * scale
        matrix.setTranslate(dx / 2, dy / 2)
        // `preScale` makes points scale first and then translate. Using `postScale` would also
        // scale the centering offset.
        matrix.preScale(scale, scale)
        
        // CLAMP repeats the edge pixels wherever the scaled image does not reach the output's
        // edge.
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(matrix)
        paint.shader = shader

        // Radius pairs in clockwise order, starting at the top-left corner.
        val radii = FloatArray(8)
        // `addRoundRect` reads an x,y radius pair per corner. Both values are equal here, so each
        // corner is a circular arc.
        radii[0] = topLeft
        radii[1] = topLeft
        radii[2] = topRight
        radii[3] = topRight
        radii[4] = bottomRight
        radii[5] = bottomRight
        radii[6] = bottomLeft
        radii[7] = bottomLeft

        // Covers the whole output, because the canvas was created from it.
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        
        canvas.drawPath(path, paint)

        return output
    }

    /**
     * Returns the source size for ORIGINAL and the exact size when both sides are Pixels.
     * Otherwise it scales the source size by the FILL scale and rounds, for example 67 times 0.5
     * gives 33.5, which becomes 34.
     */
    fun computeSize(bitmap: Bitmap, size: AccountInfo): Pair<Int, Int> {
        
        if (size == AccountInfo.ORIGINAL) {
            return Pair(bitmap.width, bitmap.height)
        }

        val widthPx = (size.width as? Dimension.Pixels)?.px
        val heightPx = (size.height as? Dimension.Pixels)?.px

        // When both sides are given, the source's aspect ratio is not kept. `process` then crops
        // the image through the shader matrix.
        if (widthPx != null && heightPx != null) {
            return Pair(widthPx, heightPx)
        }

        val srcWidth = bitmap.width
        val srcHeight = bitmap.height
        // Any side that is not Pixels is sent to `computeScale` as Int.MIN_VALUE.
        val dstWidth = (size.width as? Dimension.Pixels)?.px ?: Int.MIN_VALUE
        val dstHeight = (size.height as? Dimension.Pixels)?.px ?: Int.MIN_VALUE

        val scale = ScaleCalculator.computeScale(
            srcWidth, srcHeight, dstWidth, dstHeight, Scale.FILL
        )

        val computedWidth = (bitmap.width * scale).roundToInt()
        val computedHeight = (bitmap.height * scale).roundToInt()

        return Pair(computedWidth, computedHeight)
    }

    /**
     * Compares only the four radii, using Float equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RoundedCornersTransformation &&
                topLeft == other.topLeft &&
                topRight == other.topRight &&
                bottomLeft == other.bottomLeft &&
                bottomRight == other.bottomRight
    }

    /**
     * Combines the radii in declaration order with the multiplier 31.
     */
    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        result = 31 * result + bottomRight.hashCode()
        return result
    }
}
