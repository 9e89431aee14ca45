/*
 * Reads a required saved value, failing with a named-key error when it is absent.
 */
package viewmodel

import androidx.lifecycle.SavedStateHandle

fun <T> SavedStateHandle.requireSavedValue(key: String) = get<T?>(key)
    ?: error("$key argument is required")
