/*
 * Extends CommonStatusCodes with module-install codes 46000 through 46003 and turns any status
 * code into its constant name.
 */
package app.parcel;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class ModuleInstallStatusCodes extends CommonStatusCodes {
    public static final int INSUFFICIENT_STORAGE = 46003;
    public static final int MODULE_NOT_FOUND = 46002;
    public static final int NOT_ALLOWED_MODULE = 46001;
    public static final int SUCCESS = 0;
    public static final int UNKNOWN_MODULE = 46000;

    public ModuleInstallStatusCodes() {
        super();
    }

    @NonNull
    public static String getStatusCodeString(int statusCode) {
        // 46003 is tested before the switch but gives the same kind of answer as the cases, so
        // moving it into the switch would not change any result.
        if (statusCode == 46003) {
            return "INSUFFICIENT_STORAGE";
        }
        switch (statusCode) {
            case UNKNOWN_MODULE /*46000*/:
                return "UNKNOWN_MODULE";
            case NOT_ALLOWED_MODULE /*46001*/:
                return "NOT_ALLOWED_MODULE";
            case 46002:
                return "MODULE_NOT_FOUND";
            // Any other value, SUCCESS (0) included, goes to CommonStatusCodes for its name.
            default:
                return CommonStatusCodes.getStatusCodeString(statusCode);
        }
    }
}
