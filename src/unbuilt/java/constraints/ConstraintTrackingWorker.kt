/*
 * Holds a worker argument key, a log tag and two checks, each passing a newly built a_2 value to
 * the tracker's p and returning its result.
 */
package constraints

import androidx.work.c_2.a_2
import lb.c_2
import za.q_2

internal const val ARGUMENT_CLASS_NAME = "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"

val tag = q_2.i("ConstraintTrkngWrkr")

fun checkNotRoaming(tracker: c_2<a_2>): Boolean {
    val notRoamingConstraint = a_2.a_3()
    return tracker.p(notRoamingConstraint)
}

fun checkBatteryNotLow(tracker: c_2<a_2>): Boolean {
    val batteryNotLowConstraint = a_2.b_2(0)
    return tracker.p(batteryNotLowConstraint)
}
