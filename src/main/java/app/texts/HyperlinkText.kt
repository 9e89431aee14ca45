/*
 * Turns chosen substrings of a paragraph into tappable links. HyperlinkText passes the full text
 * and the LinkTextData list to createAnnotatedString. That function cuts the text at each link's
 * first occurrence, makes link pieces bold, link-coloured and tagged, and makes the rest
 * semi-bold. ClickableText then maps a tap offset back to the same list to invoke the matching
 * callback.
 */
package app.texts

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.substring
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit

/**
 * Only links carrying both a tag and an annotation become clickable; entries missing either are
 * drawn as plain text and skipped on tap.
 */
@Composable
fun HyperlinkText(
    modifier: Modifier = Modifier,
    fullText: String,
    linkTextData: List<LinkTextData>,
    fontSize: TextUnit,
    color: Color,
    linkColor: Color,
    textAlign: TextAlign = TextAlign.Unspecified,
) {
    val annotatedString = createAnnotatedString(
        text = fullText,
        linkTextList = linkTextData,
        fontSize = fontSize,
        color = color,
        linkColor = linkColor
    )

    ClickableText(
        modifier = modifier,
        text = annotatedString,
        style = MaterialTheme.typography.bodyLarge.copy(
            textAlign = textAlign
        ),
        onClick = { offset ->
            for (selectedLink in linkTextData) {
                // Every link with a tag and an annotation is checked, but only the link whose
                // annotation matches the tapped one fires its callback.
                if (selectedLink.getTagValue() != null && selectedLink.getAnnotationValue() != null) {
                    // With start and end both at the tap offset, this returns the annotations
                    // under this tag whose range covers the tapped character.
                    annotatedString.getStringAnnotations(
                        tag = selectedLink.getTagValue()!!,
                        start = offset,
                        end = offset
                    ).firstOrNull { it.item == selectedLink.getAnnotationValue() }?.let { annotation ->
                        selectedLink.getOnClickValue()?.invoke(annotation)
                    }
                }
            }
        }
    )
}

// Splits the full text at the bounds of every link text and styles link parts separately.
@Composable
fun createAnnotatedString(
    text: String,
    linkTextList: List<LinkTextData>,
    fontSize: TextUnit,
    color: Color,
    linkColor: Color,
): AnnotatedString {
    // Bounds are gathered in list order, so pieces follow the text only when links are listed as
    // they appear; e.g. "Read terms now" with link "terms" gives [5, 10].
    val splitters = linkTextList.flatMap {
        // A link text absent from the full text gives -1 here and contributes no bounds.
        val linkTextStartIndex = text.indexOf(it.getTextValue())
        if (linkTextStartIndex < 0) return@flatMap emptyList<Int>()
        val linkTextEndIndex = linkTextStartIndex + it.getTextValue().length
        listOf(linkTextStartIndex, linkTextEndIndex)
    }

    val allLinkTextList = mutableListOf<LinkTextData>()

    var currentIndex = 0
    for (index in splitters) {
        // Each bound closes the piece begun at the previous one; a link at offset 0 yields an
        // empty first piece, which appends nothing.
        allLinkTextList.add(LinkTextData(text = text.substring(TextRange(currentIndex, index))))
        currentIndex = index
    }
    // This is the tail after the last bound, " now" in the earlier example; with no link found,
    // currentIndex stays 0 and the whole text is one piece.
    allLinkTextList.add(
        LinkTextData(text = text.substring(
            startIndex = currentIndex,
            endIndex = if (text.length < currentIndex) currentIndex else text.length
        ))
    )

    // Pieces are matched back to links by text equality, so any plain piece equal to a link's text
    // also takes that link's tag and callback.
    val finalList = allLinkTextList.map { textItem ->
            linkTextList.find { it.getTextValue() == textItem.getTextValue() } ?: textItem
    }

    return buildAnnotatedString {
        finalList.forEachIndexed { _, linkText ->
            val tag = linkText.getTagValue()
            val annotation = linkText.getAnnotationValue()

            if (tag != null && annotation != null) {
                pushStringAnnotation(
                    tag = tag,
                    annotation = annotation
                )
                withStyle(
                    style = SpanStyle(
                        color = linkColor,
                        fontSize = fontSize,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(linkText.getTextValue())
                }
                // Popping closes the annotation so it spans only this link's characters, which the
                // tap lookup in HyperlinkText relies on.
                pop()
            } else {
                withStyle(
                    style = SpanStyle(
                        color = color,
                        fontSize = fontSize,
                        fontWeight = FontWeight.SemiBold
                    )
                ) {
                    append(linkText.getTextValue())
                }
            }
        }
    }
}
