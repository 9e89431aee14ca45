/*
 * Holds the activity's fully-drawn report open until isEnabledProvider returns true. Init adds a
 * reporter and observes the provider's snapshot reads, and each change re-runs the provider. Once
 * it returns true, the reporter is removed and observation stops. invoke, which is also the
 * report-drawn listener, stops observing.
 */
package back

import androidx.activity.FullyDrawnReporter
import androidx.compose.runtime.snapshots.SnapshotStateObserver

class PredictiveBackReporter(
    private val activity: FullyDrawnReporter,
    private val isEnabledProvider: () -> Boolean,
) : () -> Unit {
    private val reporter = SnapshotStateObserver { it() }.apply { start() }

    // Re-evaluates the provider whenever a state it read changes
    private val observeFunction = ::observeReporter

    init {
        activity.addOnReportDrawnListener(this)
        if (!activity.isFullyDrawnReported) {
            activity.addReporter()
            observeReporter(isEnabledProvider)
        }
    }

    override fun invoke() {
        reporter.clear()
        reporter.stop()
    }

    private fun observeReporter(provider: () -> Boolean) {
        var value = false
        // observeFunction is the change callback, so a changed state re-evaluates the provider and
        // registers its reads again.
        reporter.observeReads(provider, observeFunction) {
            value = provider()
        }
        if (value) onReporterFinished()
    }

    private fun onReporterFinished() {
        reporter.clear(isEnabledProvider)
        if (!activity.isFullyDrawnReported) activity.removeReporter()
        invoke()
    }
}
