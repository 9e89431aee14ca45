// Stands in for Stream Chat's SDK (offline plugin), which is not served here: the in-memory chat
// service keeps all state, so the plugin only marks that offline storage was asked for.
package io.getstream.chat.android.offline.plugin.factory

import android.content.Context
import io.getstream.chat.android.client.plugin.PluginFactory

/**
 * Unlike Stream's offline plugin, which keeps chat data in a local database, this class stores
 * nothing.
 */
class StreamOfflinePluginFactory(val appContext: Context) : PluginFactory
