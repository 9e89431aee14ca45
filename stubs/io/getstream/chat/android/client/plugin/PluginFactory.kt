// Stands in for Stream Chat's SDK (client plugins), which is not served here.
package io.getstream.chat.android.client.plugin

interface PluginFactory
