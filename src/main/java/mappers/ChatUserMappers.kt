/*
 * Maps the app's chat user to the chat SDK's User.
 */
package mappers

import app.chat2.ChatUser
import io.getstream.chat.android.models.User

fun ChatUser.toUser(): User = User(id = id, name = name, image = imageUrl)
