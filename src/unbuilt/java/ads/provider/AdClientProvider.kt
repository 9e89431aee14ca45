package ads.provider

import android.annotation.SuppressLint
import android.content.Context
import analytics.events.AnalyticsEvent2
import app.analytics.AnalyticsTracker
import app.annotations.TargetAnnotation
import app.dispatchers.DispatcherProvider
import app.logging.AppLogger
import app.transition.findActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import di.support.InjectableMember
import di.support.ScopeAnnotation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Initializes the Mobile Ads SDK and loads and shows rewarded ads.
 */
@ScopeAnnotation
class AdClientProvider
/**
 * Scoped by the DI container, so one instance shares the released flag across its loads and shows.
 */
@InjectableMember
constructor(
    @TargetAnnotation val context: Context,
    private val analyticsTracker: AnalyticsTracker,
    private val dispatcherProvider: DispatcherProvider,
) {
    private var apiKey: String = ""

    private var isReleased = false

    /**
     * Marks the provider as released so that an ad which finishes loading afterwards is not shown.
     */
    internal fun release() {
        isReleased = true
    }

    /**
     * Initializes the Mobile Ads SDK on the dispatcher from [dispatcherProvider].
     */
    @SuppressLint("MissingPermission")
    fun initialize(
        apiKey: String,
        coroutineScope: CoroutineScope,
    ) {
        this@AdClientProvider.apiKey = apiKey

        coroutineScope.launch {
            // SDK initialization runs on the io dispatcher so its startup work does not block the
            // caller's thread.
            withContext(dispatcherProvider.io) {
                MobileAds.initialize(context)
            }
        }
    }

    /**
     * Loads a rewarded ad on the main scope and reports the result through the callbacks.
     *
     * @param onAdLoaded Callback invoked when the ad is successfully loaded and ready to show.
     * @param onAdFailedToLoad Callback invoked if the ad fails to load.
     */
    fun loadAd(
        adUnitId: String,
        onAdLoaded: (RewardedAd) -> Unit,
        onAdFailedToLoad: () -> Unit,
    ) {
        // Each load clears the released flag, so a release only suppresses ads from loads started
        // before it.
        isReleased = false

        val adLoadCallback =
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    AppLogger.d("Ad was loaded")
                    onAdLoaded(ad)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AppLogger.d("Error ${adError.message}")

                    // Load failures are reported to analytics with code, domain and message before
                    // the caller is notified.
                    analyticsTracker.track(
                        AnalyticsEvent2.Yards.YardsAdsErrorOccurredEvent(
                            type = adError.code,
                            domain = adError.domain,
                            message = adError.message,
                            cause = adError.toString(),
                        )
                    )

                    onAdFailedToLoad()
                }
            }

        // The SDK expects RewardedAd.load on the main thread, so it is posted to a fresh main
        // scope rather than the caller's scope.
        MainScope().launch {
            RewardedAd.load(context, adUnitId, AdRequest.Builder().build(), adLoadCallback)
        }
    }

    /**
     * Loads a rewarded ad and shows it in the activity of [context], unless the provider
     * was released in the meantime. Does nothing for an empty [adUnitId] or when no
     * activity can be found.
     *
     * @param adUnitId The AdMob ad unit ID.
     */
    fun showRewardedAd(
        context: Context,
        adUnitId: String,
        onRewardEarned: () -> Unit,
        onError: () -> Unit,
    ) {
        // An empty ad unit id returns before any load, without calling onError.
        if (adUnitId.isEmpty()) return

        // Showing needs an activity; a context that resolves to none makes the call a silent
        // no-op, and onError is not called.
        val activity = context.findActivity() ?: return

        loadAd(
            adUnitId,
            { rewardedAd ->
                if (isReleased) return@loadAd

                // The reward listener only forwards the earned event; the reward amount and type
                // are dropped.
                rewardedAd.show(activity) { onRewardEarned() }
            },
            onError,
        )
    }
}
