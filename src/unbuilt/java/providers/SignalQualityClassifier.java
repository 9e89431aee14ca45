/*
 * Maps a signal reading to a GpsStrength bucket by its RSSI value. It returns null when the
 * reading is null or is not an RssiReading, since instanceof is false for null.
 */
package providers;

import androidx.compose.runtime.internal.StabilityInferred;
import app.holes.ui.GpsStrength;
import app.signal.SignalReading;
import javax.inject.Inject;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class SignalQualityClassifier {

    public static final int STABILITY = 0;

    @Inject
    public SignalQualityClassifier() {
    }

    @Nullable
    public final GpsStrength classify(@Nullable SignalReading signal) {
        SignalReading reading = signal;
        SignalReading.RssiReading rssiReading;
        if (signal instanceof SignalReading.RssiReading) {
            rssiReading = (SignalReading.RssiReading)reading;
        } else {
            rssiReading = null;
        }

        if (rssiReading != null) {
            float rssi = rssiReading.rssi;
            // Ranges are checked in order, so the shared boundary 16 counts as GOOD. Values from 0
            // to 16 are GOOD, above 16 up to 30 are FAIR, and anything else, including negatives,
            // values above 30 and NaN, is BAD. For example, 22.5 gives FAIR.
            return 0.0F <= rssi && rssi <= 16.0F ? GpsStrength.GOOD : (16.0F <= rssi && rssi <= 30.0F ? GpsStrength.FAIR : GpsStrength.BAD);
        } else {
            return null;
        }
    }

}
