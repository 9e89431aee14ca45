/*
 * Theme helpers that resolve an object by reified type, or read styled attributes inside a block
 * and then recycle the TypedArray.
 */
package ui.styles

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

/**
 * The reified type supplies the class, so callers pass no Class argument.
 */
inline fun <reified T : Any> Context.resolveObject(): T = ThemeResolver.resolve(this, T::class.java)

inline fun Context.withStyledAttributes(@StyleRes styleId: Int, attrs: IntArray, crossinline block: TypedArray.() -> Unit) {
    val array = obtainStyledAttributes(styleId, attrs)
    array.block()
    // The array is recycled once block returns, so block must not keep a reference to it.
    array.recycle()
}

inline fun Context.withStyledAttributesSet(
    set: AttributeSet? = null,
    attrs: IntArray,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
    crossinline block: TypedArray.() -> Unit
) {
    // With the default arguments, no AttributeSet or default style is applied, so values come from
    // the theme.
    val array = obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
    array.block()
    array.recycle()
}
