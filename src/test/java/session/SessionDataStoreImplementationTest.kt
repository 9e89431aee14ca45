/*
 * Checks that SessionDataStoreImplementation keeps its values on disk. The test writes two tokens
 * and a last host id, closes the process-wide DataStore by reflection, and reads the values back
 * through a new instance, which shows they were loaded from the file. It then clears the session
 * and expects both tokens to be gone. closeSessionDataStore has to run between the writes and the
 * reopening, because without it the new instance would share the DataStore already open in memory.
 */
package session

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionDataStoreImplementationTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * runBlocking lets the suspending store calls and Flow.first() run directly in the test.
     */
    @Test fun sessionSurvivesReopeningTheAppsDataStoreAndLogOutClearsIt() = runBlocking {
        val store = SessionDataStoreImplementation(context)
        store.setToken("access-1")
        store.setRefreshToken("refresh-1")
        // Read back below through sessionIdFlow, which gives 12.
        store.setLastUsedHostId(12)

        // Without this call the reads below would come from the DataStore still open in memory,
        // and the file would never be read.
        closeSessionDataStore()

        // A new SessionDataStoreImplementation opens app.di3's "session" DataStore again from its file.
        val reopened = SessionDataStoreImplementation(context)
        // first() takes the current value and stops collecting.
        assertEquals("access-1", reopened.observeToken().first())
        assertEquals("refresh-1", reopened.observeRefreshToken().first())
        assertEquals(12, reopened.sessionIdFlow.first())

        reopened.clearSession()
        // Only the tokens are checked after clearing; the last host id is not read again.
        assertNull(reopened.observeToken().first())
        assertNull(reopened.observeRefreshToken().first())
    }

    /**
     * Closes the DataStore that app.di3's `sessionDataStore` delegate holds for this process (as the
     * process ending would) and lets the delegate open a new one on its next use.
     */
    private suspend fun closeSessionDataStore() {
        // The delegate object is read from the static field that backs the top-level
        // sessionDataStore property in app.di3.DataStoresKt.
        val delegate = Class.forName("app.di3.DataStoresKt").getDeclaredField("sessionDataStore\$delegate")
            .apply { isAccessible = true }.get(null)
        // cancelAndJoin cancels the scope's Job and waits until it has finished, closing the open
        // DataStore.
        val scopeField = delegate.javaClass.getDeclaredField("scope").apply { isAccessible = true }
        (scopeField.get(delegate) as CoroutineScope).coroutineContext[Job]!!.cancelAndJoin()
        // A cancelled scope cannot start new work, so the delegate gets a new IO scope with a
        // SupervisorJob for the DataStore it opens next.
        scopeField.set(delegate, CoroutineScope(Dispatchers.IO + SupervisorJob()))
        // With INSTANCE set to null, the delegate's next access builds a new DataStore from the
        // file.
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
    }
}
