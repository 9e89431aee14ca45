// Stands in for Stream Chat's SDK (client logging levels), which is not served here.
package io.getstream.chat.android.client.logger

enum class ChatLogLevel { ALL, DEBUG, WARN, ERROR, NOTHING }
