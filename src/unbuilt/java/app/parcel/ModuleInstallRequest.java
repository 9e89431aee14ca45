/*
 * Describes a request to install modules: a non-empty list of Feature values, an auto-install
 * switch, and an optional listener with an optional executor. The Builder collects these through
 * chained calls, and build() passes them to the constructor. The constructor checks the list and
 * the listener-executor pairing before it stores them.
 */
package app.parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import apicommon.Feature;

import chaining.ChainMarker;

import checks.Checks;
import checks.Internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ModuleInstallRequest {
    public final List<Feature> apis;
    public final boolean autoInstallEnabled;
    @Nullable
    public final ModuleStatusListener listener;
    @Nullable
    public final Executor listenerExecutor;

    public static class Builder {
        /**
         * build() gives this same list object to the request, which stores it without copying, so
         * later addApi calls on this builder also appear in requests already built from it.
         */
        public final List<Feature> apis = new ArrayList();
        /**
         * The Builder has no setter for this, so every request made by build() carries true.
         */
        public boolean autoInstallEnabled = true;
        @Nullable
        public ModuleStatusListener listener;
        @Nullable
        public Executor listenerExecutor;

        @NonNull
        @ChainMarker
        public Builder addApi(@NonNull Feature api) {
            this.apis.add(api);
            return this;
        }

        @NonNull
        public ModuleInstallRequest build() {
            // If addApi was never called, the list is empty and meets the constructor's isEmpty
            // check.
            return new ModuleInstallRequest(this.apis, this.listener, this.listenerExecutor, this.autoInstallEnabled, null);
        }

        @NonNull
        public Builder setListener(@NonNull ModuleStatusListener listener) {
            // Passes a null executor, which clears any executor set by an earlier
            // setListenerWithExecutor call.
            return setListenerWithExecutor(listener, null);
        }

        @NonNull
        @ChainMarker
        public Builder setListenerWithExecutor(@NonNull ModuleStatusListener listener, @Nullable Executor listenerExecutor) {
            this.listener = listener;
            this.listenerExecutor = listenerExecutor;
            return this;
        }
    }

    public ModuleInstallRequest(List<Feature> apis, ModuleStatusListener listener, Executor listenerExecutor, boolean autoInstallEnabled, ConstructorMarker marker) {
        Checks.checkNotNull(apis, "APIs must not be null.");
        Checks.checkArgument(!apis.isEmpty(), "APIs must not be empty.");
        // An executor requires a listener, but a listener without an executor passes, and so does
        // having neither.
        if (listenerExecutor != null) {
            Checks.checkNotNull(listener, "Listener must not be null when listener executor is set.");
        }
        this.apis = apis;
        this.listener = listener;
        this.listenerExecutor = listenerExecutor;
        this.autoInstallEnabled = autoInstallEnabled;
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @NonNull
    public List<Feature> getApis() {
        return this.apis;
    }

    @Nullable
    public ModuleStatusListener getListener() {
        return this.listener;
    }

    @Nullable
    public Executor getListenerExecutor() {
        return this.listenerExecutor;
    }

    @Internal
    public final boolean isAutoInstallEnabled() {
        return this.autoInstallEnabled;
    }
}
