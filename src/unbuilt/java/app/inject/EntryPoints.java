/*
 * Reports whether a component instance is enabled by requiring it to be a ConditionCheck and
 * returning its isEnabled result. The typed methods for Service, BroadcastReceiver, View, Fragment
 * and HostActivity add nothing of their own and all delegate to checkOptionalInjected, so they
 * behave identically.
 */
package app.inject;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.activity.HostActivity;

import app.util.Checks;

import app.annotation.BinderConfig;

import app.callbacks.ConditionCheck;

public final class EntryPoints {

    public static boolean checkOptionalInjected(@BinderConfig Object obj) {
        // Called for its side effect: a null obj throws NullPointerException here, before
        // Checks.require builds its message.
        obj.getClass();
        Checks.require(
                obj instanceof ConditionCheck,
                "'%s' is not an optionally injected android entry point. Check that you have annotated the class"
                        + " with both @AndroidEntryPoint and @OptionalInject.",
                obj.getClass());
        // If obj is not a ConditionCheck and Checks.require returns, this cast throws
        // ClassCastException, so such objects never yield a result.
        return ((ConditionCheck) obj).isEnabled();
    }

    public static boolean isServiceOptionallyInjected(@BinderConfig Service service) {
        return checkOptionalInjected(service);
    }

    public static boolean isReceiverOptionallyInjected(@BinderConfig BroadcastReceiver receiver) {
        return checkOptionalInjected(receiver);
    }

    public static boolean isViewOptionallyInjected(@BinderConfig View view) {
        return checkOptionalInjected(view);
    }

    public static boolean isFragmentOptionallyInjected(@BinderConfig Fragment fragment) {
        return checkOptionalInjected(fragment);
    }

    public static boolean isActivityOptionallyInjected(@BinderConfig HostActivity activity) {
        return checkOptionalInjected(activity);
    }
}
