/*
 * Holds the card form's expiry separator and the MM/YY pattern built from it.
 */
package app.addcard;

import org.jetbrains.annotations.NotNull;

public final class CardFormConstants {

    @NotNull
    public static final String separator = "/";

    @NotNull
    public static final String expiryPattern = "MM" + separator + "YY";
}
