package app.experimental;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import language.OptInRequirement;

import meta.RetentionKind;
import meta.RetentionLevel;

@Retention(RetentionPolicy.CLASS)
@RetentionLevel(
   RetentionKind.BINARY
)
@OptInRequirement(
   message = "This APIs are experimental and may change in the future."
)
public @interface ExperimentalApi {
}
