/*
 * Reads the device IMEI and the subscription id from a TelephonyManager, choosing the call by API
 * level. getImei uses TelephonyManager.getImei from API 26 and getDeviceId before it; getSubId
 * uses getSubscriptionId from API 30 and below that reflects on the hidden getSubId. Each
 * version-specific call sits in a nested class marked @RequiresApi and @DoNotInline.
 */
package app.telephony.compat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;

public class TelephonyCompat {

    /**
     * getSubIdMethod is filled on the first getSubId call below API 30 and reused afterwards.
     */
    public static Method getImeiMethod, getSubIdMethod;

    @SuppressLint("MissingPermission")
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    public static @Nullable String getImei(@NonNull TelephonyManager telephonyManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return ImeiApi26.getImei(telephonyManager);
        }
        // Below API 26 the older getDeviceId stands in for getImei; the result may be null.
        return telephonyManager.getDeviceId();
    }

    @SuppressLint("SoonBlockedPrivateApi")
    public static int getSubId(@NonNull TelephonyManager telephonyManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return SubscriptionIdApi30.getSubscriptionId(telephonyManager);
        }
        // Before Android 11 the method is hidden and reached by reflection.
        try {
            if (getSubIdMethod == null) {
                getSubIdMethod = TelephonyManager.class.getDeclaredMethod("getSubId");
                getSubIdMethod.setAccessible(true);
            }
            // A null result or INVALID_SUBSCRIPTION_ID is not returned; it falls through, as every
            // reflection exception does, to DEFAULT_SUBSCRIPTION_ID, so this path never hands back
            // the invalid id.
            Integer subId = (Integer) getSubIdMethod.invoke(telephonyManager);
            if (subId != null && subId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                return subId;
            }
        } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException ignored) {
        }
        return SubscriptionManager.DEFAULT_SUBSCRIPTION_ID;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static class ImeiApi26 {
        @SuppressLint("MissingPermission")
        @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
        @Nullable
        @DoNotInline
        public static String getImei(TelephonyManager telephonyManager) {
            return telephonyManager.getImei();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static class DeviceIdApi23 {
        @SuppressLint("MissingPermission")
        @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
        @Nullable
        @DoNotInline
        public static String getDeviceId(TelephonyManager telephonyManager, int slotIndex) {
            // Reads the device id of the given SIM slot rather than the default one.
            return telephonyManager.getDeviceId(slotIndex);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    public static class SubscriptionIdApi30 {
        @DoNotInline
        public static int getSubscriptionId(TelephonyManager telephonyManager) {
            return telephonyManager.getSubscriptionId();
        }
    }
}
