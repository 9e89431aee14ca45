package kotlin.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import lang.SinceVersion;
import markers.RetainedAs;
import markers.RetentionLevel;

@Retention(RetentionPolicy.CLASS)
@RetainedAs(RetentionLevel.BINARY)
@SinceVersion(version = "1.2")
public @interface BinaryMeta {
}
