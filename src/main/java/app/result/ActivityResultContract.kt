package app.result

import android.content.Context
import android.content.Intent

/**
 * An [intent-based][android.content.Intent] contract for executing an
 * activity result.
 */
abstract class ActivityResultContract<I : Any?, O> {

    /**
     * An intent-based generator of the [Intent] to be used for the activity startup.
     *
     * @param context Context to be used to build the intent
     * @param input Input parameters, type of which is defined in implementations
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Attempts to get a synchronous result of the activity result call.
     *
     * @param context Context to be used for the processing
     * @param input Input parameters, type of which is defined in implementations
     */
    open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? = null

    /**
     * A class representing a synchronous result as a wrapper to distinguish
     * from the undefined (`null`) result.
     */
    class SynchronousResult<T>(val value: T)

    /**
     * A method to parse the activity result based on the received parameters.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

}
