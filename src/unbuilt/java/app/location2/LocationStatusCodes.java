/*
 * Subclass of StatusBase that passes 0 up and defines STATUS_CODE.
 */
package app.location2;

import results.StatusBase;

public class LocationStatusCodes extends StatusBase {
   public static final int STATUS_CODE = 8502;

   public LocationStatusCodes() {
      super(0);
   }
}
