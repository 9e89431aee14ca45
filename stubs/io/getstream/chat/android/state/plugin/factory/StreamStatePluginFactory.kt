// Stands in for Stream Chat's SDK (state plugin), which is not served here: the in-memory chat
// service keeps all state; the plugin carries its settings.
package io.getstream.chat.android.state.plugin.factory

import android.content.Context
import io.getstream.chat.android.client.plugin.PluginFactory
import io.getstream.chat.android.state.plugin.config.StatePluginConfig

class StreamStatePluginFactory(val config: StatePluginConfig, val appContext: Context) : PluginFactory
