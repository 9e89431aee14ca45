/*
 * Defines a style in which only opacity, spacing, space and toArray are left to implementers, and
 * the remaining properties are derived from these. Every other derived getter gets its value
 * through spacing, either directly or through frame and then size, layout, textStyle or motion, so
 * overriding one link changes everything that depends on it. Surface and elevation are different:
 * they come from converting the style into Shading.space.
 */
package color

import color.spec.Border
import color.spec.Brush
import color.spec.Color
import color.spec.Elevation
import color.spec.Fill
import color.spec.Frame
import color.spec.Icon
import color.spec.Layout
import color.spec.Motion
import color.spec.Ripple
import color.spec.Settings
import color.spec.Shading
import color.spec.Shape
import color.spec.Size
import color.spec.Spacing
import color.spec.Stroke
import color.spec.Surface
import color.spec.TextStyle
import color.spec.Transform
import color.spec.Visual
import color.spec.toTransform

interface Style {
    val border: Border
        get() = spacing.border
    val opacity: Float

    val shape: Shape
        get() = size.shape
    val size: Size
        get() = frame.size

    val color: Color
        get() = spacing.color
    val brush: Brush
        get() = spacing.brush
    val fill: Fill
        get() = spacing.fill

    val layout: Layout
        get() = frame.layout
    val spacing: Spacing

    val textStyle: TextStyle
        get() = frame.textStyle
    val typography: Settings
        get() = motion.typography

    /**
     * Each read converts the whole style again through resolve, so reading both surface and
     * elevation performs two conversions.
     */
    val surface: Surface
        get() = resolve(Shading.space).surface
    val elevation: Elevation
        get() = resolve(Shading.space).elevation
    val space: ColorSpace<*>

    val frame: Frame
        get() = spacing.frame

    val ripple: Ripple
        get() = spacing.ripple
    /**
     * Built from frame on every read rather than stored.
     */
    val transform: Transform
        get() = frame.toTransform()
    val stroke: Stroke
        get() = spacing.stroke
    val motion: Motion
        get() = frame.motion

    fun toArray(): FloatArray

    companion object
    val icon: Icon
        get() = layout.icon

    val visual: Visual
        get() = textStyle.visual
}
