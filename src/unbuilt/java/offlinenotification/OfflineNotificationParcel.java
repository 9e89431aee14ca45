/*
 * Parcelable notification of three strings, title, message and tag, each written under ids 1 to 3.
 * OfflineNotificationParcelCreator reads the same ids back and calls the constructor, so the ids
 * in writeToParcel, the annotations and the creator's switch must stay in step.
 */
package offlinenotification;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.helper.ParcelableBase;
import parcel.helper.ParcelableFields.ConstructorAnnotation;
import parcel.helper.ParcelableFields.CreatorAnnotation;
import parcel.helper.ParcelableFields.GetterAnnotation;
import parcel.helper.ParcelableFields.IdAnnotation;
import parcel.helper.ParcelWriter;

/** Parcelable offline notification made of three strings. */
@CreatorAnnotation(creator = "OfflineNotificationParcelCreator")
public final class OfflineNotificationParcel extends ParcelableBase {

  /**
   * Built with the int constructor of OfflineNotificationParcelCreator.
   */
  public static final Parcelable.Creator<OfflineNotificationParcel> CREATOR = new OfflineNotificationParcelCreator(0);

  /**
   * Id 1 here matches case 1 in the creator; changing one without the other swaps fields on read.
   */
  @GetterAnnotation(id = 1)

  public final String title;

  @GetterAnnotation(id = 2)

  public final String message;

  @GetterAnnotation(id = 3)

  public final String tag;

  @ConstructorAnnotation
  public OfflineNotificationParcel(
      @IdAnnotation(id = 1) String title,
      @IdAnnotation(id = 2) String message,
      @IdAnnotation(id = 3) String tag) {
    super(0);
    this.title = title;
    this.message = message;
    this.tag = tag;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The returned position is needed to close the header once all three strings are written.
    int pos = ParcelWriter.beginObjectHeader(dest, 20293);
    ParcelWriter.writeString(dest, 1, title, false);
    ParcelWriter.writeString(dest, 2, message, false);
    ParcelWriter.writeString(dest, 3, tag, false);
    // Closing the header fixes the end position the creator's loop reads up to.
    ParcelWriter.finishObjectHeader(dest, pos);
  }
}
