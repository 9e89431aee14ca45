package session

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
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

    @Test fun tokensSurviveReopeningTheSessionFileAndLogOutClearsThem() = runBlocking {
        val store = SessionDataStoreImplementation(context)
        store.setToken("access-1")
        store.setRefreshToken("refresh-1")
        store.setLastUsedHostId(12)
        assertEquals(12, store.sessionIdFlow.first())

        // The app's "session" file stays open in this process, so a copy of it is opened the way a
        // restarted app opens it.
        val reopenedFile = context.preferencesDataStoreFile("session-reopened")
        context.preferencesDataStoreFile("session").copyTo(reopenedFile)
        val scope = CoroutineScope(Dispatchers.IO + Job())
        val reopened = PreferenceDataStoreFactory.create(scope = scope) { reopenedFile }
        assertEquals("refresh-1", reopened.data.first()[stringPreferencesKey("refreshToken")])
        scope.cancel()

        store.clearSession()
        assertNull(store.observeToken().first())
        assertNull(store.observeRefreshToken().first())
    }
}
