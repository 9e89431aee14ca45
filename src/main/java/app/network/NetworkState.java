/*
 * Immutable value holding four network flags. Equality, hashing and text form are all derived from
 * those four fields alone, so two instances with the same flags are interchangeable. copy and
 * copy$default never change an instance; each returns a new one with some or all flags replaced.
 */
package app.network;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Snapshot of network capabilities.
 */
public final class NetworkState {
    /** Whether the network is connected. */
    public final boolean connected;

    /** Whether connectivity has been validated. */
    public final boolean validated;

    /** Whether the network is metered. */
    public final boolean metered;

    /** Whether the network is not roaming. */
    public final boolean notRoaming;

    /**
     * Arguments go in field order (connected, validated, metered, notRoaming); the componentN
     * methods and both copy methods use that same order.
     */
    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    // Bits of mask select which values are taken from the given instance.
    public static NetworkState copy$default(NetworkState networkState, boolean connected, boolean validated, boolean metered, boolean notRoaming, int mask, Object marker) {
        // Each bit is tested on its own: mask 5 (bits 1 and 4) keeps connected and metered from
        // networkState and takes validated and notRoaming from the arguments, while mask 0 takes
        // all four from the arguments.
        boolean newConnected = (mask & 1) != 0 ? networkState.connected : connected;
        boolean newValidated = (mask & 2) != 0 ? networkState.validated : validated;
        boolean newMetered = (mask & 4) != 0 ? networkState.metered : metered;
        boolean newNotRoaming = (mask & 8) != 0 ? networkState.notRoaming : notRoaming;
        return new NetworkState(newConnected, newValidated, newMetered, newNotRoaming);
    }

    /**
     * component1 to component4 return connected, validated, metered and notRoaming, in that order.
     */
    public final boolean component1() {
        return this.connected;
    }

    public final boolean component2() {
        return this.validated;
    }

    public final boolean component3() {
        return this.metered;
    }

    public final boolean component4() {
        return this.notRoaming;
    }

    @NotNull
    public final NetworkState copy(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        return new NetworkState(connected, validated, metered, notRoaming);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) other;
        // All four flags must match; no other state takes part, so this agrees with hashCode.
        return this.connected == networkState.connected && this.validated == networkState.validated && this.metered == networkState.metered && this.notRoaming == networkState.notRoaming;
    }

    public final boolean isConnected() {
        return this.connected;
    }

    public final boolean isMetered() {
        return this.metered;
    }

    @Override
    public int hashCode() {
        // Base-31 hash over the flags read as 0 or 1. With all four true it gives 31, then
        // (31+1)*31 = 992, then (992+1)*31 = 30783, then 30784. Each of the 16 flag combinations
        // gets a distinct value.
        int result = (this.connected ? 1 : 0) * 31;
        result = (result + (this.validated ? 1 : 0)) * 31;
        result = (result + (this.metered ? 1 : 0)) * 31;
        return result + (this.notRoaming ? 1 : 0);
    }

    public final boolean isNotRoaming() {
        return this.notRoaming;
    }

    public final boolean isValidated() {
        return this.validated;
    }

    @Override
    @NotNull
    public String toString() {
        // The labels carry an "is" prefix that the field names lack.
        return "NetworkState(isConnected=" + this.connected + ", isValidated=" + this.validated + ", isMetered=" + this.metered + ", isNotRoaming=" + this.notRoaming + ")";
    }
}
