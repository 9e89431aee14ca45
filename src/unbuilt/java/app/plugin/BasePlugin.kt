/*
 * Base for Observe-type plugins that subclasses feed with user and device ids.
 */
package app.plugin

import analytics2.BaseEvent

abstract class BasePlugin : Plugin {

    override val type = Plugin.PluginType.Observe

    abstract fun setUserId(userId: String?)
    abstract fun setDeviceId(deviceId: String?)

    /**
     * Final and returns null for every event, so subclasses cannot return an event from this hook.
     */
    final override fun handleEvent(event: BaseEvent): BaseEvent? {
        return null
    }
}
