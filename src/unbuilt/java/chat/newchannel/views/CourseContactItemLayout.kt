/*
 * Renders a clickable course row from CustomerViewData. One side shows the network picture and an
 * auto-sized label built from the course name. The other side shows a tinted trailing image. A
 * click anywhere in the outer row calls onClick, with no ripple.
 */
package chat.newchannel.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.c2_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import app.ui.image2.NetworkImage
import j3.f_2
import customer.views.CustomerViewData
import app.transition.noRippleClickable
import p2.c_2
import resources.ResourceIds
import app.texts.AutosizeText
import ui.styles2.appColors
import theme.appDimensions
import theme.appSpacing
import ui.styles2.appTypography
import x0.p_2

/**
 * A layout that shows information about a course.
 */
@Composable
fun CourseContactItemLayout(
  modifier: Modifier = Modifier,
  courseViewData: CustomerViewData,
  onClick: () -> Unit,
) {
  // The caller's modifier comes before the click handler, so any size or padding the caller sets
  // applies to the whole item and its click area.
  Row(
    modifier = modifier.noRippleClickable { onClick() },
    verticalAlignment = c_2.l,
    horizontalArrangement = i_2.h,
  ) {
    // The inner row keeps the picture and label together as one block, so the outer arrangement
    // places them against the trailing image.
    Row(
      verticalAlignment = c_2.l,
    ) {
      NetworkImage(
        modifier = c2_2.w(Modifier, MaterialTheme.appDimensions.imageSize),
        data = courseViewData.pictureUrl,
        contentScale = p_2.k(),
      )
      Spacer(c2_2.B(Modifier, MaterialTheme.appSpacing.itemGap))
      AutosizeText(
        text = j3.i_2.e(ResourceIds.strings.courseLabel, courseViewData.name),
        color = MaterialTheme.appColors.content,
        style = MaterialTheme.appTypography.itemText,
      )
    }
    // The null content description leaves this image without text for accessibility services. Its
    // tint uses the same content colour as the label.
    Image(
      f_2.d(ResourceIds.images.trailingIcon),
      null,
      colorFilter = ColorFilter.tint(MaterialTheme.appColors.content),
    )
  }
}
