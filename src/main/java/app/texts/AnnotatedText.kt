/*
 * Composable helpers that style parts of a string. The two composables find each highlighted
 * substring with indexOf, wrap it in a SpanStyle range, and pass the resulting AnnotatedString to
 * Text with ellipsis overflow. The two builders return AnnotatedString values whose shifted parts
 * use a subscript baseline at a given font size, and callers hand those strings to their own Text.
 */
package app.texts

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.substring
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import kotlin.math.max

@Composable
fun AnnotatedText(
    modifier: Modifier = Modifier,
    data: AnnotatedTextViewData,
    style: TextStyle = LocalTextStyle.current,
    fontSize: TextUnit = style.fontSize,
    color: Color,
    textAlign: TextAlign? = null,
    spanColor: Color = color,
    fontWeight: FontWeight = FontWeight.Bold,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Only the first occurrence of the annotated part is styled. When the part is absent, the
    // range still starts at 0, and an empty part gives an empty range at 0.
    val startIndex = data.text.indexOf(data.annotatedPart).let { if (it == -1) 0 else it }

    val boldText = AnnotatedString(
        text = data.text,
        spanStyles = listOf(
            AnnotatedString.Range(
                item = SpanStyle(
                    color = spanColor,
                    fontWeight = fontWeight,
                ),
                start = startIndex,
                end = startIndex + data.annotatedPart.length,
            ),
        ),
    )

    // The color argument is the base for unstyled characters, and spanColor overrides it only
    // inside the range.
    Text(
        text = boldText,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = style,
    )
}

@Composable
fun MultiAnnotatedText(
    modifier: Modifier = Modifier,
    data: MultiAnnotatedTextViewData,
    style: TextStyle = LocalTextStyle.current,
    fontSize: TextUnit = style.fontSize,
    color: Color,
    textAlign: TextAlign? = null,
    colors: List<Color> = listOf(color),
    fontWeights: List<FontWeight> = listOf(FontWeight.Bold),
    maxLines: Int = Int.MAX_VALUE,
) {
    val annotatedString = AnnotatedString(
        text = data.getTextValue(),
        spanStyles = data.getAnnotatedPartsList().mapIndexed { index, it ->
            val startIndex = data.getTextValue().indexOf(it).let { found -> if (found == -1) 0 else found }
            AnnotatedString.Range(
                item = SpanStyle(
                    color = colors.getOrNull(index) ?: color,
                    fontWeight = fontWeights.getOrNull(index) ?: style.fontWeight,
                ),
                start = startIndex,
                end = startIndex + it.length,
            )
        },
    )

    Text(
        text = annotatedString,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = style,
    )
}

/**
 * Builds a string from the segments in [data], with the shifted part drawn with a
 * shifted baseline at [fontSize]. The optional end text is appended after it.
 */
fun buildAnnotatedText(
    data: BaselineShiftTextViewData,
    fontSize: TextUnit
): AnnotatedString = buildAnnotatedString {
    // The segments are appended in order with no separator, so any spacing must be inside the
    // strings themselves.
    append(data.mainText)

    withStyle(
        style = SpanStyle(
            fontSize = fontSize,
            baselineShift = BaselineShift.Subscript,
        ),
    ) {
        append(data.shiftedText)
    }

    data.endText?.let { append(it) }
}

/**
 * Builds a string from [data], with every shifted text drawn with a shifted baseline
 * at [fontSize].
 */
fun buildMultipleBaselineShiftText(
    data: MultipleBaselineShiftTextViewData,
    fontSize: TextUnit,
): AnnotatedString {
    // Holds region boundaries in insertion order. Because it is a set, a boundary shared by
    // adjacent targets is stored once, so no empty region appears between them.
    val regions = linkedSetOf<Int>()

    for (target in data.getShiftedTextList()) {
        // Searching from the last boundary keeps matches in list order and non-overlapping. A
        // target not found after that point is skipped.
        val startIdx = data.getTextValue().indexOf(target, regions.lastOrNull() ?: 0)
        if (startIdx == -1) continue
        val endIdx = startIdx + target.length
        regions.add(startIdx)
        regions.add(endIdx)
    }

    // Break down the string into regions.
    var regionStart = 0
    // Consecutive boundaries become slices: for H2O with targets [2], the boundaries {1, 2} yield
    // H and 2.
    val regionalStrings = regions.map { regionEnd ->
        data.getTextValue().substring(TextRange(regionStart, regionEnd)).also { regionStart = regionEnd }
    }

    // Add whatever is left of the original string beyond the last shifted text
    val allRegions = regionalStrings + run {
        // regionStart never exceeds the length, so endIndex is the length and the slice is the
        // tail (O in the example) or empty.
        val endIndex = max(data.getTextValue().length, regionStart)
        data.getTextValue().substring(regionStart, endIndex)
    }

    return buildAnnotatedString {
        allRegions.forEach { region ->
            if (region in data.getShiftedTextList()) {
                withStyle(
                    style = SpanStyle(
                        fontSize = fontSize,
                        baselineShift = BaselineShift.Subscript,
                    ),
                ) {
                    append(region)
                }
            } else {
                append(region)
            }
        }
    }
}
