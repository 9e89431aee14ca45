package app.service;

import androidx.compose.runtime.internal.StabilityInferred;

import fielddata.ActionUrl;

import delivery.method.DeliveryMethod;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;


@StabilityInferred(parameters = 1)
public final class ContentValidator {

    public static final int $stable = 0;

    @Inject
    public ContentValidator() {
    }

    /**
     * False for null and for any non-Card method. For a Card, the csc link must be non-null and
     * its value must be blank (the CSC is asked for and not entered yet).
     */
    public final boolean hasContent(@Nullable DeliveryMethod deliveryMethod) {
        if (!(deliveryMethod instanceof DeliveryMethod.Card)) return false;
        // The csc field may be null, so it is checked before reading url.
        ActionUrl actionUrl = ((DeliveryMethod.Card) deliveryMethod).getCsc();
        return (actionUrl != null) && kotlin.text.StringsKt.isBlank(actionUrl.getValue());
    }

    /**
     * The int argument is ignored; it is used by ValidatorFactory.
     */
    public ContentValidator(int i) {
    }
}
