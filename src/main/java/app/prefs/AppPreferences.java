/*
 * Declares a preferences contract in which observers return Flows and writers take a Kotlin
 * Continuation and return Object, the Java shape of a suspending call.
 */
package app.prefs;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import selection.GolfCashSelection;

public interface AppPreferences {



    Flow<Boolean> observeOnboarded();



    Object clearOnboarding(kotlin.coroutines.Continuation<? super Unit> continuation);


    Flow<Boolean> observeNotificationsEnabled();

    Object setNotificationsEnabled(boolean enabled, kotlin.coroutines.Continuation<? super Unit> continuation);




    Object saveToken(String token, kotlin.coroutines.Continuation<? super Unit> continuation);


    /**
     * Unlike the other observers, getting the token Flow is itself a suspending call, delivered
     * through the Continuation.
     */
    Object observeToken(kotlin.coroutines.Continuation<? super Flow<String>> continuation);

    /** The BrasaVio location and collector last used for a payment request (null ids when none). */
    Flow<GolfCashSelection> observeBrasaVioSelection();

    Object saveBrasaVioSelection(GolfCashSelection selection, kotlin.coroutines.Continuation<? super Unit> continuation);
}
