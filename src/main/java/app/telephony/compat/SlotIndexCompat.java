/*
 * Finds the SIM slot index for a subscription id on API 22 and later. From API 29 it calls the
 * public SubscriptionManager.getSlotIndex through a nested class; below that it looks up a hidden
 * method by reflection, named getSlotIndex from API 26 and getSlotId before, and caches it in a
 * shared static field. Every failure path returns INVALID_SIM_SLOT_INDEX.
 */
package app.telephony.compat;

import android.os.Build;
import android.telephony.SubscriptionManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
public class SlotIndexCompat {

    public static Method getSlotIndexMethod;

    public static int getSlotIndex(int subId) {

        // A subscription id of -1 returns at once, before any platform call or reflection.
        if (subId == -1) {
            return SubscriptionManager.INVALID_SIM_SLOT_INDEX;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return SlotIndexApi29.getSlotIndex(subId);
        }

        // Before Android 10 the method is hidden and reached by reflection.
        try {
            // Looked up and made accessible once; later calls reuse the cached Method.
            if (getSlotIndexMethod == null) {
                getSlotIndexMethod = SubscriptionManager.class.getDeclaredMethod(
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? "getSlotIndex" : "getSlotId", Integer.TYPE);
                getSlotIndexMethod.setAccessible(true);
            }
            Integer slotIndex = (Integer) getSlotIndexMethod.invoke(null, subId);
            if (slotIndex != null) {
                return slotIndex;
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
        }

        return SubscriptionManager.INVALID_SIM_SLOT_INDEX;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static class SlotIndexApi29 {

        @DoNotInline
        public static int getSlotIndex(int subId) {
            return SubscriptionManager.getSlotIndex(subId);
        }
    }
}
