package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

/**
 * The dispatchers repositories switch to, injected so that they can be replaced.
 */
interface DispatcherProvider {
    /** Disk and network work. */
    fun io(): CoroutineDispatcher

    /** The same dispatcher, for the callers that read it as a property. */
    val io: CoroutineDispatcher get() = io()

    /** CPU-bound work. */
    fun background(): CoroutineDispatcher
}

/**
 * The production dispatchers; a provider with other dispatchers can be injected in their place.
 */
class DefaultDispatcherProvider @Inject constructor() : DispatcherProvider {
    override fun io(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Default is sized to the CPU cores, so it suits CPU-bound work.
     */
    override fun background(): CoroutineDispatcher = Dispatchers.Default
}
