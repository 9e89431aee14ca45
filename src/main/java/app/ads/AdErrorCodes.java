/*
 * Gives eleven error codes one shared String each, so callers use the named field instead of
 * repeating the literal.
 */
package app.ads;

import androidx.annotation.NonNull;

/**
 * Fixed string codes from 3001 to 3011.
 */
public class AdErrorCodes {
    /**
     * These are strings, so compare them with equals; the count word in each name gives the last
     * digits, as ErrorCodeEleven holds 3011.
     */
    public static final @NonNull String ErrorCodeOne = "3001";
    public static final @NonNull String ErrorCodeTwo = "3002";
    public static final @NonNull String ErrorCodeThree = "3003";
    public static final @NonNull String ErrorCodeFour = "3004";


    public static final @NonNull String ErrorCodeFive = "3005";
    public static final @NonNull String ErrorCodeSix = "3006";
    public static final @NonNull String ErrorCodeSeven = "3007";
    public static final @NonNull String ErrorCodeEight = "3008";
    public static final @NonNull String ErrorCodeNine = "3009";
    public static final @NonNull String ErrorCodeTen = "3010";
    public static final @NonNull String ErrorCodeEleven = "3011";
}
