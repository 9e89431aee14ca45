package com.evsara.admin.presentation.ui.account

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.evsara.admin.presentation.ui.app.SignedInAppTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Job 4: Home's account item opens the account menu, and logging out there returns to sign-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountMenuTest : SignedInAppTest() {
    @Test fun logOutFromTheAccountMenuReturnsToSignIn() {
        signInToHome()
        // Home's account item, which opens the menu.
        compose.onNodeWithText("My Account").performClick()
        awaitText("Log out")
        // The app's version (app.BuildConfig) as the menu shows it.
        compose.onNodeWithText("(build 1)", substring = true).assertExists()

        // Logging out must clear the stored session, not just change screens.
        compose.onNodeWithText("Log out").performClick()
        awaitText("Sign in")
        // A null token means the session store itself is empty.
        assertNull(runBlocking { session.observeToken().first() })
    }
}
