/*
 * Stores a detach-callback holder and a detached flag on views as tags. Holders are created lazily
 * and shared by registration and dispatch. Dispatch fires callbacks across a whole subtree or only
 * across direct children.
 */
package app.view.detach

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.children

internal val holderTagKey = R.id.mp_view_detach_listeners
internal val flagTagKey = R.id.mp_view_detach_flag

@SuppressLint("ExecutorRegistration")
internal fun View.addDetachListener(listener: DetachListener) {
    getOrCreateHolder().addListener(listener)
}

@SuppressLint("ExecutorRegistration")
internal fun View.removeDetachListener(listener: DetachListener) {
    getOrCreateHolder().removeListener(listener)
}

internal fun View.getOrCreateHolder(): DetachListeners {
    var holder = getTag(holderTagKey) as? DetachListeners
    if (holder == null) {
        holder = DetachListeners()
        setTag(holderTagKey, holder)
    }
    return holder
}

/**
 * allViews covers this view and every descendant, and an empty holder is created for each view
 * that has none.
 */
internal fun View.dispatchDetach() {
    allViews.forEach { view ->
        val holder = view.getOrCreateHolder()
        holder.notifyDetached()
    }
}

/**
 * Notifies only direct children, not grandchildren or this group itself.
 */
internal fun ViewGroup.dispatchDetachToChildren() {
    children.forEach { child -> 
        val holder = child.getOrCreateHolder()
        holder.notifyDetached()
    }
}

internal fun View.setDetachFlag(detached: Boolean) {
    setTag(flagTagKey, detached)
}

/**
 * A missing or non-Boolean tag reads as false.
 */
internal fun View.isDetachFlagSet(): Boolean =
    getTag(flagTagKey) as? Boolean ?: false

/**
 * Ancestors are ViewParents that may not be Views, hence the type check; this is true if any one
 * of them is flagged.
 */
internal fun View.hasFlaggedAncestor(): Boolean =
    ancestors.any { it is View && it.isDetachFlagSet() }
