// Stands in for Stream Chat's UI helper DateFormatter (io.getstream.chat.android.ui-common), which is
// not served here: how the chat components write a message's date and time, in the device's locale.
package io.getstream.chat.android.ui.common.helper

import android.content.Context
import android.text.format.DateFormat
import java.util.Date

interface DateFormatter {
    fun formatDate(date: Date?): String
    fun formatTime(date: Date?): String

    companion object {
        fun from(context: Context): DateFormatter = object : DateFormatter {
            override fun formatDate(date: Date?): String = date?.let { DateFormat.getMediumDateFormat(context).format(it) }.orEmpty()
            override fun formatTime(date: Date?): String = date?.let { DateFormat.getTimeFormat(context).format(it) }.orEmpty()
        }
    }
}
