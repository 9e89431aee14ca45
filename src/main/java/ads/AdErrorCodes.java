/*
 * Holds eleven string constants whose values run in sequence from "3001" to "3011", one per name,
 * so callers pass and compare codes as strings rather than numbers.
 */
package ads;

import androidx.annotation.NonNull;

@Deprecated
public class AdErrorCodes {
  /**
   * The values are Strings, so comparing them needs equals; an equal string built at run time need
   * not be the same reference.
   */
  @NonNull public static final String ERROR_CODE_1 = "3001";
  @NonNull public static final String ERROR_CODE_2 = "3002";
  @NonNull public static final String ERROR_CODE_3 = "3003";
  @NonNull public static final String ERROR_CODE_4 = "3004";
  @NonNull public static final String ERROR_CODE_5 = "3005";
  @NonNull public static final String ERROR_CODE_6 = "3006";
  @NonNull public static final String ERROR_CODE_7 = "3007";
  @NonNull public static final String ERROR_CODE_8 = "3008";
  @NonNull public static final String ERROR_CODE_9 = "3009";
  @NonNull public static final String ERROR_CODE_10 = "3010";
  @NonNull public static final String ERROR_CODE_11 = "3011";
}
