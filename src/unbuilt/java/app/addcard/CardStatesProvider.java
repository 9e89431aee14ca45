/*
 * Feeds Compose previews of the card form with five CardFormState samples in order. Four are Data
 * samples built from placeholder ActionUrl values that differ only in the leading label and in
 * which ActionUrl slots are null. The fifth is the shared Empty instance. A preview bound to this
 * provider therefore renders every variant, from a fully populated form to an empty one.
 */
package app.addcard;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;
import app.links.ActionUrl;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import org.jetbrains.annotations.NotNull;
import payment.card.CardFormState;

@StabilityInferred(parameters = 1)
public final class CardStatesProvider implements PreviewParameterProvider<CardFormState> {

    public static final int STABILITY = 0;

    @NotNull
    @Override
    public Sequence<CardFormState> getValues() {
        // Sample one fills all ten ActionUrl slots and uses the label "Add Card & Pay". Sample two
        // uses "Add Card" and leaves slot ten null. Sample three returns to "Add Card & Pay" with
        // slots six to nine null. Sample four uses "Add Card" with slots six to ten null. All four
        // pass the same trailing values: the text "MM/YY", the same text as
        // CardFormConstants.expiryPattern but written out here; false; and "Add Card".
        return SequencesKt.<CardFormState>sequenceOf(
                new CardFormState.Data(
                        "Add Card & Pay",
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),

                        "MM/YY",
                        false,
                        "Add Card"
                ),
                new CardFormState.Data(
                        "Add Card",
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        null,

                        "MM/YY",
                        false,
                        "Add Card"
                ),
                new CardFormState.Data(
                        "Add Card & Pay",
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        null,
                        null,
                        null,
                        null,
                        new ActionUrl("",null, false, 6, null),

                        "MM/YY",
                        false,
                        "Add Card"
                ),
                new CardFormState.Data(
                        "Add Card",
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        new ActionUrl("",null, false, 6, null),
                        null,
                        null,
                        null,
                        null,
                        null,

                        "MM/YY",
                        false,
                        "Add Card"
                ),
                CardFormState.Empty.INSTANCE
        );
    }

}
