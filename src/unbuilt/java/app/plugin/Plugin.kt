/*
 * Core plugin contract: each plugin holds an Amplitude instance and a type. By default,
 * handleEvent returns each event unchanged.
 */
package app.plugin

import app.core.Amplitude
import analytics2.BaseEvent

interface Plugin {

    val amplitude: Amplitude
    val type: PluginType

    fun sendToAmplitude(amplitude: Amplitude)

    /**
     * Defaults to sendToAmplitude, so an implementer must supply only that method.
     */
    fun processAmplitude(amplitude: Amplitude) = sendToAmplitude(amplitude)
    fun handleEvent(event: BaseEvent): BaseEvent? = event

    fun reset() {}

    enum class PluginType {
        Before,
        Enrichment,
        Destination,
        Utility,
        Observe
    }
}
