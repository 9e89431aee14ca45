/*
 * Context extensions that launch system and external screens through intents, plus clipboard and
 * activity-lookup helpers. Most launches go through startActivityOrFallback. It catches
 * ActivityNotFoundException and then either runs a caller-supplied fallback or retries the intent
 * through a chooser. openPlayStore, sendEmail and shareText call startActivity directly, without
 * that fallback path.
 */
package app.transition

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.net.toUri
import androidx.activity.ComponentActivity

fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("CopiedText", text)
    clipboard.setPrimaryClip(clip)
}

fun Context.findActivity(): ComponentActivity? {
    var currentContext = this
    // Unwraps ContextWrapper layers until a ComponentActivity is found; returns null on reaching a context that
    // wraps nothing.
    while (currentContext !is ComponentActivity) {
        if (currentContext is ContextWrapper) {
            currentContext = currentContext.baseContext
        } else {
            return null
        }
    }
    return currentContext
}

fun Context.openPlayStore(packageName: String) {
    try {
        // Tries the market: scheme first; if no app handles it, the web store URL is opened
        // instead.
        startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()))
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                "https://play.google.com/store/apps/details?id=$packageName".toUri()
            )
        )
    }
}

fun Context.dialPhone(number: String) = startActivityOrFallback(Intent(Intent.ACTION_DIAL).apply {
    data = "tel:${number}".toUri()
})

fun Context.sendEmail(to: String) {
    // Wraps the mailto view in an untitled chooser so the user picks which email app handles it.
    startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW).apply {
        data = "mailto:${to}".toUri()
    }, null))
}

fun Context.openLocationSettings() {
    startActivityOrFallback(intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
}

fun Context.openMap(latitude: Double, longitude: Double) {
    val gmmIntentUri = Uri.parse("geo:${latitude},${longitude}")
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
        // Pinned to the Maps package; if that app is absent, startActivityOrFallback takes its
        // chooser path.
        setPackage("com.google.android.apps.maps")
    }
    startActivityOrFallback(mapIntent)
}

fun Context.openNotificationSettingsOrDetails() {
    // Falls back to this app's details settings page when the notification settings screen cannot
    // be opened.
    startActivityOrFallback(
        intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        },
        fallback = { openAppDetailsSettings() },
    )
}

fun Context.openAppNotificationSettings() =
    startActivityOrFallback(intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
        putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    })

fun Context.openAppDetailsSettings() =
    startActivityOrFallback(intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        // A package: URI built from this app's packageName points the details screen at the
        // current app.
        data = Uri.fromParts("package", packageName, null)
    })

fun Context.openUrl(url: String?, fallback: (() -> Unit)? = null) {
    // A null url does nothing, and the fallback is not run either.
    if (url != null) {
        startActivityOrFallback(intent = Intent(Intent.ACTION_VIEW).apply { data = url.toUri() }, fallback)
    }
}

fun Context.startActivityOrFallback(intent: Intent, fallback: (() -> Unit)? = null) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        if (fallback != null) {
            fallback.invoke()
        } else {
            try {
                startActivity(Intent.createChooser(intent, null))
            } catch (e: Exception) {
                // Nothing can handle the intent; ignored.
            }
        }
    }
}

/**
 * title goes into both the subject and title extras; buttonTitle becomes the chooser's heading.
 */
fun Context.shareText(title: String = "", description: String, buttonTitle: String) = startActivity(
    Intent.createChooser(
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TITLE, title)
            putExtra(Intent.EXTRA_TEXT, description)
            type = "text/plain"
        },
        buttonTitle,
    )
)
