/*
 * Groups consent setting types into two categories: STORAGE holds ad and analytics storage, DMA
 * holds ad user data.
 */
package app.data;

public enum ConsentType {
    STORAGE(ConsentSettings.Type.AD_STORAGE, ConsentSettings.Type.ANALYTICS_STORAGE),
    DMA(ConsentSettings.Type.AD_USER_DATA);

    public final ConsentSettings.Type[] consentTypes;

    ConsentType(final ConsentSettings.Type... permissions) {
        // The varargs array is kept and handed out as is, so writing into a returned array changes
        // the constant for every caller.
        this.consentTypes = permissions;
    }

    public final ConsentSettings.Type[] getPermissions() {
        return this.consentTypes;
    }

    public static ConsentSettings.Type[] permissionsOf(final ConsentType type) {
        return type.consentTypes;
    }
}
