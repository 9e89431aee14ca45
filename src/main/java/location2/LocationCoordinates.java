/*
 * Immutable pair of latitude and longitude with value equality. copy and copy$default make new
 * instances instead of changing fields. equals and hashCode both work on the double bit patterns,
 * so they agree. hasCoordinates treats a zero on either axis as no location.
 */
package location2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocationCoordinates {

    public final double latitude;
    public final double longitude;

    public LocationCoordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Bit 1 of mask keeps the old latitude, and bit 2 keeps the old longitude. Example: mask 2 on
     * (10.0, 20.0) with arguments 5.0 and 0.0 gives (5.0, 20.0).
     */
    public static LocationCoordinates copy$default(LocationCoordinates coordinates, double latitude, double longitude,
            int mask, Object marker) {
        double newLatitude = (mask & 1) != 0 ? coordinates.latitude : latitude;
        double newLongitude = (mask & 2) != 0 ? coordinates.longitude : longitude;
        return new LocationCoordinates(newLatitude, newLongitude);
    }

    public final double component1() {
        return latitude;
    }

    public final double component2() {
        return longitude;
    }

    @NotNull
    public final LocationCoordinates copy(double latitude, double longitude) {
        return new LocationCoordinates(latitude, longitude);
    }

    public final double getLatitude() {
        return latitude;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocationCoordinates)) {
            return false;
        }
        LocationCoordinates other = (LocationCoordinates) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode.
        if (Double.compare(latitude, other.latitude) != 0) {
            return false;
        }
        return Double.compare(longitude, other.longitude) == 0;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final boolean hasCoordinates() {
        // Both axes must be nonzero, so (0.0, 12.5) gives false. Because -0.0 == 0.0 in Java, a
        // negative zero also counts as zero.
        return latitude != 0.0 && longitude != 0.0;
    }

    @Override
    public int hashCode() {
        // Latitude's hash is multiplied by 31 before longitude's is added, so swapping the two
        // values usually changes the hash.
        int result = Double.hashCode(latitude) * 31;
        return Double.hashCode(longitude) + result;
    }

    @Override
    @NotNull
    public String toString() {
        return "LocationCoordinates(latitude=" + latitude + ", longitude=" + longitude + ")";
    }
}
