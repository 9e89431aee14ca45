/*
 * Builds circular profile avatars that carry an edit badge. ProfilePictureLayout chooses the
 * content from its inputs. A non-blank URL gives a network image; otherwise it shows a dashed
 * circle holding the initials, or a placeholder icon when the initials are blank too. Every branch
 * is wrapped in EditablePictureLayout, which stacks the badge over the top-end corner, and the
 * badge and dash sizes are derived from the avatar size and stroke width.
 */
package app.profile.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.texts.autoSizeText
import localization.ResourceIds
import app.ui.image2.NetworkImage
import dashedborder.dashedBorder
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appTypography

/**
 * Draws content first and the badge after, so the badge paints on top. size sets the badge's side,
 * and its insets scale with it: the default 16.dp gives 1.dp from the top and 2.dp from the end.
 */
@Composable
fun EditablePictureLayout(
    size: Dp = 16.dp,
    content: @Composable BoxScope.() -> Unit
) {
    Box {
        content()
        // Edit badge drawn over the top-end corner of the content
        Image(
            painter = painterResource(ResourceIds.BankIconSet.editIcon),
            contentDescription = null,

            modifier = Modifier
                .padding(
                    top = size / 16,
                    end = size / 8
                )
                .size(size)
                .background(MaterialTheme.appColors.background, CircleShape)
                .align(Alignment.TopEnd),
            colorFilter = ColorFilter.tint(MaterialTheme.appColors.onPrimary),
        )
    }
}

@Composable
fun ProfilePictureLayout(
    userInitials: String?,
    userImageUrl: String?,
    size: Dp = MaterialTheme.appDimens.avatarSize,
    strokeWidth: Dp = 2.dp,
) {
    // Dashes and gaps both use this length, so the default 2.dp stroke gives 8.dp dashes separated
    // by 8.dp gaps.
    val dashLength = remember(strokeWidth) { strokeWidth * 4 }
    // The badge side is the avatar size divided by 3.75, so a 75.dp avatar gets a 20.dp badge;
    // remember recomputes it only when size changes.
    val internalAvatarSize = remember(size) { size / 3.75f }

    // A null, empty or whitespace-only URL falls through to the initials branch, so the !! below
    // never meets null.
    if (userImageUrl.isNullOrBlank().not()) {
        EditablePictureLayout(internalAvatarSize) {
            // The kit's NetworkImage keys its cache by contentDescription.
            NetworkImage(
                modifier = Modifier.size(size),
                url = userImageUrl!!,
                shape = CircleShape,
                contentDescription = "profile_picture_key",
            )
        }
    } else {
        EditablePictureLayout(internalAvatarSize) {
            // The border is drawn at full size before clipping, and the 2.dp padding then insets
            // the initials or icon inside the circle.
            val modifier = Modifier
                .size(size)
                .dashedBorder(strokeWidth, MaterialTheme.appColors.primary, CircleShape, dashLength, dashLength)
                .clip(CircleShape)
                .padding(2.dp)

            Box(modifier, contentAlignment = Alignment.Center) {
                // Blank initials show the placeholder icon instead, for example those built from
                // two empty names.
                if (userInitials.isNullOrBlank().not()) {
                    autoSizeText(
                        text = userInitials.orEmpty(),

                        style = MaterialTheme.appTypography.bodyLarge,
                        color = MaterialTheme.appColors.primary,
                        fontSize = 24.sp,
                    )
                } else {
                    // requiredSize keeps the icon at half the avatar size even when the parent's
                    // constraints differ.
                    Image(
                        painter = painterResource(ResourceIds.BankIconSet.avatarPlaceholder),
                        contentDescription = null,
                        modifier = Modifier.requiredSize(size / 2),
                        colorFilter = ColorFilter.tint(MaterialTheme.appColors.primary),
                    )
                }
            }
        }
    }
}

/** The picture of a profile known by name only: the initials of its first and last names. */
@Composable
fun profilePictureLayout(firstName: String, lastName: String) = ProfilePictureLayout(
    userInitials = "${firstName.firstOrNull() ?: ""}${lastName.firstOrNull() ?: ""}",
    userImageUrl = null,
)

/**
 * The empty URL sends this preview down the initials branch, so it shows JD inside the dashed
 * circle.
 */
@Preview
@Composable
private fun ProfilePicturePreview() {
    ProfilePictureLayout(
        userInitials = "JD",
        userImageUrl = ""
    )
}
