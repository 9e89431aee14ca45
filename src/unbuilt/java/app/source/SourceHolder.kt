/*
 * Keeps a settable source item in a singleton-scoped injectable holder.
 */
package app.source

import analytics.events.CardProperties
import di.scope.SingletonScope
import di.support.InjectableMember

/** Holds a [CardProperties.Source.Item]. */
@SingletonScope
internal class SourceHolder @InjectableMember constructor() {
  /**
   * Reading it before assignment throws UninitializedPropertyAccessException.
   */
  lateinit var source: CardProperties.Source.Item
}
