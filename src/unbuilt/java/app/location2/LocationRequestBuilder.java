/*
 * Builds an ActivityRecognitionRequest from a single interval: setIntervalMillis must be called
 * with a non-negative value before build, otherwise build fails its state check.
 */
package app.location2;

import com.google.android.gms.common.internal.Preconditions;
import common.InternalApi;

@InternalApi
public final class LocationRequestBuilder
{
  /**
   * Long.MIN_VALUE means "not set yet"; setIntervalMillis rejects negatives, so a set value can
   * never equal it.
   */
  public long intervalMillis = Long.MIN_VALUE;
  
  public final LocationRequestBuilder setIntervalMillis(long intervalMillis)
  {
    Preconditions.checkArgument(intervalMillis >= 0L, "intervalMillis can't be negative.");
    this.intervalMillis = intervalMillis;
    return this;
  }
  
  public final ActivityRecognitionRequest build()
  {
    Preconditions.checkState(intervalMillis != Long.MIN_VALUE, "Must set intervalMillis.");
    // Only the interval varies; every other constructor argument is fixed.
    return new ActivityRecognitionRequest(intervalMillis, true, null, null, null, false, null, 0L, null);
  }
}
