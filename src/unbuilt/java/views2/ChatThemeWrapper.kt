/*
 * Builds the chat library's theme from the app's own colours and font family, then renders the
 * given composable content inside it. The path runs from the library default colour set and the
 * default typography built with the app font family, through copies that swap in app colours,
 * fixed palette constants and body-derived text styles, into one ChatTheme call. The colour and
 * typography values are rebuilt on every call, while the reaction icon factory is kept across
 * recompositions. Nothing here holds state beyond that one remembered factory.
 */
package views2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.theme.StreamColors
import io.getstream.chat.android.compose.ui.theme.StreamTypography
import io.getstream.chat.android.ui.common.helper.DateFormatter
import palette.ChatErrorAccent
import palette.ChatGiphyBackground
import palette.ChatHighlight
import palette.ChatInfoAccent
import palette.ChatLinkBackground
import palette.ChatOverlay
import palette.ChatOverlayDark
import ui.styles2.appColors
import theme.appFontFamily

/**
 * The date formatter default is read from LocalContext.current when the caller omits it, so it
 * follows the context of the current composition; a caller can pass any DateFormatter to replace
 * it, and it is forwarded unchanged as dateFormatter. Each of the thirteen typography slots is
 * body with only platformStyle changed. Titles, footnotes, captions, the tab bar and emoji slots
 * therefore render with body's size and weight. That includes the slots named Bold or Italic,
 * which also take body's weight and style. To give one slot its own look, change its entry alone
 * rather than body, since body feeds all thirteen.
 */
@Composable
fun ChatThemeWrapper(
  themeSettings: DateFormatter = DateFormatter.from(LocalContext.current),
  content: @Composable () -> Unit
) {
  // Starts from the library defaults, so any colour not overridden below keeps its default value.
  val colorPalette = StreamColors.defaultColors()
  // Only five app colours feed the palette, so each one moves several chat roles at once.
  // backgroundContainerTertiary sets seven roles: borders, appBackground, barsBackground,
  // threadSeparatorGradientEnd, both image backgrounds and ownMessageQuotedBackground.
  // backgroundContainerSecondary sets five: disabled, inputBackground, other and deleted message
  // backgrounds, and threadSeparatorGradientStart. backgroundContent sets three: high-emphasis
  // text and both quoted-text colours. backgroundContainerPrimary sets only textLowEmphasis.
  // accentPrimary sets two roles. The seven roles taken from palette constants keep the same value
  // whatever the app theme supplies.
  val appColors = MaterialTheme.appColors
  // Several roles share one app colour: ownMessagesBackground and primaryAccent both use
  // accentPrimary, and otherMessagesBackground uses backgroundContainerSecondary, the same colour
  // as deletedMessagesBackground.
  val customColors =
    colorPalette.copy(
      textHighEmphasis = appColors.backgroundContent,
      textLowEmphasis = appColors.backgroundContainerPrimary,
      disabled = appColors.backgroundContainerSecondary,
      borders = appColors.backgroundContainerTertiary,
      inputBackground = appColors.backgroundContainerSecondary,
      appBackground = appColors.backgroundContainerTertiary,
      barsBackground = appColors.backgroundContainerTertiary,
      linkBackground = ChatLinkBackground,
      overlay = ChatOverlay,
      overlayDark = ChatOverlayDark,
      primaryAccent = appColors.accentPrimary,
      errorAccent = ChatErrorAccent,
      infoAccent = ChatInfoAccent,
      highlight = ChatHighlight,
      ownMessagesBackground = appColors.accentPrimary,
      otherMessagesBackground = appColors.backgroundContainerSecondary,
      deletedMessagesBackground = appColors.backgroundContainerSecondary,
      giphyMessageBackground = ChatGiphyBackground,
      threadSeparatorGradientStart = appColors.backgroundContainerSecondary,
      threadSeparatorGradientEnd = appColors.backgroundContainerTertiary,
      imageBackgroundMessageList = appColors.backgroundContainerTertiary,
      imageBackgroundMediaGalleryPicker = appColors.backgroundContainerTertiary,
      ownMessageQuotedBackground = appColors.backgroundContainerTertiary,
      ownMessageQuotedText = appColors.backgroundContent,
      otherMessageQuotedText = appColors.backgroundContent
    )
  // The default typography is built with the app font family, so body and every slot copied from
  // it use that family.
  val customTypography = StreamTypography.defaultTypography(appFontFamily)
  // Every style slot is built from the body style with font padding turned off.
  val typography =
    customTypography.copy(
      title1 =
        customTypography.body.copy(
          platformStyle =
            PlatformTextStyle(
              includeFontPadding = false
            )
        ),
      title3 =
        customTypography.body.copy(
          platformStyle =
            PlatformTextStyle(
              includeFontPadding = false
            )
        ),
      title3Bold =
        customTypography.body.copy(
          platformStyle =
            PlatformTextStyle(
              includeFontPadding = false
            )
        ),
      body =
        customTypography.body.copy(
          platformStyle =
            PlatformTextStyle(
              includeFontPadding = false
            )
        ),
      bodyItalic =
        customTypography.body.copy(
          platformStyle =
            PlatformTextStyle(
              includeFontPadding = false
            )
        ),
      bodyBold =
        customTypography.body.copy(
          platformStyle =
            PlatformTextStyle(
              includeFontPadding = false
            )
        ),
      footnote =
        customTypography.body.copy(
          platformStyle =
            PlatformTextStyle(
              includeFontPadding = false
            )
        ),
      footnoteItalic =
        customTypography.body.copy(
          platformStyle =
            PlatformTextStyle(
              includeFontPadding = false
            )
        ),
      footnoteBold =
        customTypography.body.copy(
          platformStyle =
            PlatformTextStyle(
              includeFontPadding = false
            )
        ),
      captionBold =
        customTypography.body.copy(
          platformStyle =
            PlatformTextStyle(
              includeFontPadding = false
            )
        ),
      tabBar =
        customTypography.body.copy(
          platformStyle =
            PlatformTextStyle(
              includeFontPadding = false
            )
        ),
      singleEmoji =
        customTypography.body.copy(
          platformStyle =
            PlatformTextStyle(
              includeFontPadding = false
            )
        ),
      emojiOnly =
        customTypography.body.copy(
          platformStyle =
            PlatformTextStyle(
              includeFontPadding = false
            )
        )
    )
  // Remembered so the same factory instance survives recomposition instead of being rebuilt on
  // each pass.
  val reactionIconFactory: ChatReactionIconFactory = remember { ChatReactionIconFactory() }
  // Text and colour settings reach the chat components only through this ChatTheme; content is
  // rendered inside it.
  ChatTheme(
    dateFormatter = themeSettings,
    colors = customColors,
    typography = typography,
    reactionIconFactory = reactionIconFactory,
    content = content
  )
}
