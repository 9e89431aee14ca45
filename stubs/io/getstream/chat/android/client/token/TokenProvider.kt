// Stands in for Stream Chat's SDK (token loading), which is not served here: the client asks it
// for the user's token when it connects.
package io.getstream.chat.android.client.token

interface TokenProvider {
    fun loadToken(): String
}
