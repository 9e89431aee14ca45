package dashedborder

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Dp

/**
 * Draws a dashed border around the component as specified by [border].
 */
fun Modifier.dashedBorder(border: BorderStroke, shape: Shape = RectangleShape, dashLength: Dp, gapLength: Dp) =
    dashedBorder(border.width, border.brush, shape, dashLength, gapLength)

/**
 * Draws a dashed border around the component according to the [shape] with the
 * specified [width] and [color] as specified by [dashLength] and [gapLength] to indicate
 * the length of the dash and the empty gap between each as a [Dp].
 *
 * @param width [Dp] the width of the dashed border.
 * @param color [Color] the color to apply the dashed border stroke.
 * @param shape [Shape] the shape where that the dashed border is to be drawn around.
 *                      Default is a [RectangleShape].
 * @param dashLength [Dp] the length of the visible dash.
 * @param gapLength [Dp] the empty gap between two visible dashes.
 */
fun Modifier.dashedBorder(width: Dp, color: Color, shape: Shape = RectangleShape, dashLength: Dp, gapLength: Dp) =
    dashedBorder(width, SolidColor(color), shape, dashLength, gapLength)

/**
 * Draws a dashed border around the component according to the [shape] with the
 * specified [width] and [brush] as specified by [dashLength] and [gapLength] to indicate
 * the length of the dash and the empty gap between each as a [Dp].
 *
 * @param width [Dp] the width of the dashed border.
 * @param brush [Brush] paint used to draw the dashed border.
 * @param shape [Shape] the shape where that the dashed border is to be drawn around.
 * @param dashLength [Dp] the length of the visible dash.
 * @param gapLength [Dp] the empty gap between two visible dashes.
 */
fun Modifier.dashedBorder(
    width: Dp,
    brush: Brush,
    shape: Shape,
    dashLength: Dp,
    gapLength: Dp
) = composed(
    factory = {
        this.then(
            Modifier.drawWithCache(
                remember<CacheDrawScope.() -> DrawResult>(shape, width, dashLength, gapLength, brush) {
                    {
                        val outline = shape.createOutline(size, layoutDirection, this)
                        // Dp.Hairline maps to a one pixel stroke rather than going through toPx.
                        val strokeWidth = if (width == Dp.Hairline) 1f else width.toPx()

                        // Outline of the shape at the inset size (non-rectangular case)
                        var borderoutline: Outline? = null
                        // Stroke for border
                        var borderStroke: Stroke? = null
                        // Path of the full outline, used to clip the border (non-rectangular case)
                        var outerpath: Path? = null
                        // Stays 0 for rectangles, whose stroke is inset by half its width at draw
                        // time instead.
                        var inset = 0f
                        // Inset border path used to stroke the dashes (non-rectangular case)
                        var borderpath: Path? = null

                        // Used only to skip drawing when either side is zero.
                        val diameter = size.minDimension

                        // A zero or negative width, or an empty layout, sets no stroke, so only
                        // the content is drawn.
                        if (strokeWidth > 0f && diameter > 0f) {
                            // Rectangles need no clip or inset outline; the dash effect is applied
                            // to the given width as is.
                            if (outline is Outline.Rectangle) {
                                borderStroke =
                                    Stroke(
                                        strokeWidth, pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), gapLength.toPx()))
                                    )
                            } else {
                                // The dashes are stroked 1.2 times the given width and the border
                                // outline is inset by the width minus half of that dash stroke width
                                val dashStrokeWidth = strokeWidth * 1.2f
                                // With strokeWidth 10 the dashes are 12 wide and inset is 10 - 6 =
                                // 4, so the dash centre line sits 4 in from the edge and its outer
                                // half reaches exactly the bounds.
                                inset = (strokeWidth - dashStrokeWidth / 2)
                                // Shrinking both sides by the inset centres the inner outline; a
                                // stroke wider than half the smaller side makes this size
                                // negative.
                                val inner = Size(
                                    size.width - inset * 2,
                                    size.height - inset * 2
                                )

                                // Built at the inner size so that the shape's corner radii are
                                // recomputed for the smaller box instead of being scaled.
                                borderoutline = shape.createOutline(inner, layoutDirection, this)

                                borderStroke =
                                    Stroke(
                                        dashStrokeWidth,
                                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), gapLength.toPx()))
                                    )

                                // A rectangle never reaches this branch, so the else case yields
                                // null and falls through to the rectangle draw.
                                outerpath = when (outline) {
                                    is Outline.Rounded -> Path().apply { addRoundRect(outline.roundRect) }
                                    is Outline.Generic -> outline.path
                                    else -> null
                                }

                                borderpath =
                                    when {
                                        // A rounded rect whose corners are not all equal cannot
                                        // use drawRoundRect with one radius, so it goes through a
                                        // path built here instead.
                                        borderoutline is Outline.Rounded && !borderoutline.roundRect.isSimple ->
                                            Path().apply {
                                                addRoundRect(borderoutline.roundRect)
                                                // The inset outline starts at the origin, so the
                                                // path is moved by the inset to sit centred inside
                                                // the full bounds.
                                                translate(Offset(inset, inset))
                                            }
                                        borderoutline is Outline.Generic -> Path().apply {
                                            // Generic outlines take the same inset offset as the
                                            // rounded path, so both centre on the component.
                                            addPath(borderoutline.path, Offset(inset, inset))
                                        }
                                        else -> null
                                    }
                            }
                        }
                        // Everything above runs once per size or parameter change; only this
                        // lambda runs on each draw.
                        onDrawWithContent {
                            // The content is drawn first so that the border paints over it.
                            drawContent()
                            // A null stroke means the size or width check failed, and only the
                            // content is drawn.
                            if (borderStroke != null) {
                                if (borderoutline != null && outerpath != null) {
                                    // Simple rounded rects are drawn with drawRoundRect, which
                                    // takes a single corner radius; this is only correct because
                                    // every corner radius is the same.
                                    val isSimpleRounded =
                                        borderoutline is Outline.Rounded && borderoutline.roundRect.isSimple
                                    withTransform({
                                                      // Clipping to the full outline cuts off the part of
                                                      // the wider dash stroke that reaches past the
                                                      // shape's edge.
                                                      clipPath(outerpath)
                                                      if (isSimpleRounded) {
                                                          // the rounded rect of the inset outline is drawn shifted by the inset
                                                          translate(inset, inset)
                                                      }
                                                  }) {
                                        if (isSimpleRounded) {
                                            // The cast holds because isSimpleRounded is only true
                                            // for Outline.Rounded.
                                            val rr = (borderoutline as Outline.Rounded).roundRect
                                            drawRoundRect(
                                                brush = brush,
                                                topLeft = Offset(rr.left, rr.top),
                                                size = Size(rr.width, rr.height),
                                                cornerRadius = rr.topLeftCornerRadius,
                                                style = borderStroke
                                            )
                                        } else {
                                            // An inset outline that is neither rounded nor generic
                                            // yields no path; the clipped pass is then skipped,
                                            // while the hairline pass below still runs.
                                            if (borderpath == null) {
                                                return@withTransform
                                            }

                                            drawPath(
                                                borderpath,
                                                brush,
                                                style = borderStroke
                                            )
                                        }
                                    }
                                    // Draw a hairline dashed stroke along the full outline
                                    clipRect {
                                        if (isSimpleRounded) {
                                            // This uses the full outline, not the inset one, so
                                            // the hairline dash lies on the shape's edge rather
                                            // than on the inset dash line.
                                            val radius = (outline as Outline.Rounded).roundRect
                                            drawRoundRect(
                                                brush = brush,
                                                topLeft = Offset(radius.left, radius.top),
                                                size = Size(radius.width, radius.height),
                                                cornerRadius = radius.topLeftCornerRadius,
                                                style = Stroke(pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), gapLength.toPx())))
                                            )
                                        } else {
                                            // A Stroke with default width draws a hairline,
                                            // tracing the edge that the clipped dashes leave
                                            // uneven.
                                            drawPath(
                                                path = outerpath,
                                                brush,
                                                style = Stroke(pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), gapLength.toPx())))
                                            )
                                        }
                                    }
                                } else {
                                    // Rectangular border, kept inside the bounds by half the stroke width
                                    val strokeInset = borderStroke.width / 2
                                    // With strokeWidth 4 on a 100 x 50 box, the rect is drawn at
                                    // (2, 2) with size 96 x 46, so the stroke's outer edge meets
                                    // the bounds.
                                    drawRect(
                                        brush = brush,
                                        topLeft = Offset(strokeInset, strokeInset),
                                        size = Size(
                                            size.width - borderStroke.width,
                                            size.height - borderStroke.width
                                        ),
                                        style = borderStroke
                                    )
                                }
                            }
                        }
                    }
                }
            )
        )
    },
    inspectorInfo = debugInspectorInfo {
        // The inspector reports the same name as the solid border modifier.
        name = "border"
        properties["width"] = width
        // A solid brush is shown as its color, and that color also serves as the inspector's main
        // value.
        if (brush is SolidColor) {
            properties["color"] = brush.value
            value = brush.value
        } else {
            properties["brush"] = brush
        }
        properties["shape"] = shape
    }
)
