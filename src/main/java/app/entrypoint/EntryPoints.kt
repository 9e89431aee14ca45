package app.entrypoint

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Static accessors, usable from Java, for resolving entry points bound to different Android
 * owners.
 */
object EntryPoints {

    /** Resolve an entry point of the given type from an Activity. */
    @JvmStatic
    fun <T> resolveFromActivity(
        activity: Activity,
        entryPoint: Class<T>
    ): T {
        return dagger.hilt.EntryPoints.get(activity, entryPoint)
    }

    /** Resolve an entry point of the given type from the application of a Context. */
    @JvmStatic
    fun <T> resolveFromContext(
        context: Context,
        entryPoint: Class<T>
    ): T {
        // The context is first reduced to its application context, so the result always comes from
        // the application-level component, whichever context is passed.
        return dagger.hilt.EntryPoints.get(
            dagger.hilt.android.internal.Contexts.getApplication(context.applicationContext),
            entryPoint
        )
    }

    /** Resolve an entry point of the given type from a Fragment. */
    @JvmStatic
    fun <T> resolveFromFragment(
        fragment: Fragment,
        entryPoint: Class<T>
    ): T {
        return dagger.hilt.EntryPoints.get(fragment, entryPoint)
    }

    /** Resolve an entry point of the given type from a View. */
    @JvmStatic
    fun <T> resolveFromView(
        view: View,
        entryPoint: Class<T>
    ): T {
        return dagger.hilt.EntryPoints.get(view, entryPoint)
    }

    /** Resolve an entry point of the given type from an Activity. */
    inline fun <reified T : Any> fromActivity(activity: Activity): T {
        return resolveFromActivity(activity, T::class.java)
    }

    /** Resolve an entry point of the given type from the application of a Context. */
    inline fun <reified T : Any> fromContext(context: Context): T {
        return resolveFromContext(context, T::class.java)
    }

    /** Resolve an entry point of the given type from a Fragment. */
    inline fun <reified T : Any> fromFragment(fragment: Fragment): T {
        return resolveFromFragment(fragment, T::class.java)
    }

    /** Resolve an entry point of the given type from a [View]. */
    inline fun <reified T : Any> fromView(view: View): T {
        return resolveFromView(view, T::class.java)

    }
}
