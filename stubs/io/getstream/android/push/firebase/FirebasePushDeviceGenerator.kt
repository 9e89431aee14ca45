// Stands in for Stream Chat's SDK (push-firebase), which is not served here: names the push
// provider a device is registered under.
package io.getstream.android.push.firebase

import io.getstream.chat.android.client.notifications.handler.PushDeviceGenerator

class FirebasePushDeviceGenerator(val providerName: String? = null) : PushDeviceGenerator
