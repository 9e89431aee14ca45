/*
 * RelativeLayout subclass adding no behavior; both constructors build the layout from the context
 * alone.
 */
package ads;

import android.content.Context;
import android.widget.RelativeLayout;

@Deprecated
public final class BannerContainer extends RelativeLayout {

  public BannerContainer(Context context) {
    super(context);
  }

  public BannerContainer(Context context, int i) {
    super(context);
  }
}
