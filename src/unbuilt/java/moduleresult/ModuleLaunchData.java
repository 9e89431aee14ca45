/*
 * Carries what a module launch needs: a Context, a list of MediationConfiguration entries, an
 * extras Bundle and an optional Callback. All four are stored as given and returned by getters.
 */
package moduleresult;

import android.content.Context;
import android.os.Bundle;

import annotation.NonNull;
import annotation.Nullable;

import callbacks.Callback;

import java.util.List;

import mediation.MediationConfiguration;

public class ModuleLaunchData {
    @Nullable
    public final Callback callback;

    public final Context context;
    public final Bundle extras;
    /**
     * This is a raw List. getItems returns it as List<MediationConfiguration> without any check,
     * and the constructor stores the caller's list itself.
     */
    public final List items;

    public ModuleLaunchData(@NonNull Context ctx, @NonNull List<MediationConfiguration> list, @NonNull Bundle extras, @Nullable Callback callback) {
        this.context = ctx;
        this.items = list;
        this.extras = extras;
        this.callback = callback;
    }

    @Nullable
    public Callback getCallback() {
        return this.callback;
    }

    @Nullable
    @Deprecated
    public MediationConfiguration getFirstItem() {
        // Returns null for a null or empty list, and otherwise the entry at index 0.
        List list = this.items;
        if (list != null && list.size() > 0) return (MediationConfiguration) this.items.get(0);
        return null;
    }

    @NonNull
    public List<MediationConfiguration> getItems() {
        return this.items;
    }

    @NonNull
    public Context getContext() {
        return this.context;
    }

    @NonNull
    public Bundle getExtras() {
        return this.extras;
    }
}
