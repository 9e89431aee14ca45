/*
 * Answers ResourceProvider's lookups through the application Context, so holders of a
 * ResourceProvider get strings, plurals, booleans and drawable ids without holding an Activity.
 */
package inject

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ResourceProviderImplementation @Inject constructor(
    @ApplicationContext private val context: Context,
) : ResourceProvider {

    override fun getString(resId: Int): String = context.getString(resId)

    /**
     * quantity only picks the plural form. If the text shows the count, it must also be in
     * formatArgs, e.g. (id, 3, 3).
     */
    override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any): String =
        context.resources.getQuantityString(resId, quantity, *formatArgs)

    override fun getFormattedString(resId: Int, vararg formatArgs: Any): String = context.getString(resId, *formatArgs)

    override fun getBoolean(resId: Int): Boolean = context.resources.getBoolean(resId)

    /** A drawable looked up by name; null when the app has none by that name. */
    override fun getResourceId(resName: String): Int? =
        context.resources.getIdentifier(resName, "drawable", context.packageName).takeIf { it != 0 }
}
