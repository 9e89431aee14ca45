package back

import android.content.Context
import android.content.ContextWrapper

object ContextUnwrap {
    // Walks the ContextWrapper chain and returns the first wrapper of type T
    inline fun <reified T> find(context: Context): T? {
        var innerContext = context
        while (innerContext is ContextWrapper) {
            if (innerContext is T) return innerContext
            innerContext = innerContext.baseContext
        }
        return null
    }
}
