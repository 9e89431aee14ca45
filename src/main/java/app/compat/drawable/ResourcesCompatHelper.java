/*
 * Groups one-line wrappers around platform calls on Resources, ObjectAnimator, Drawable and
 * TypedArray. Each nested class is tied by @RequiresApi to the API level its calls need, so
 * callers must check the running SDK level before using that class. @DoNotInline keeps each call
 * inside its own method, which keeps the newer API reference out of the caller. No state is held;
 * each method forwards its arguments and returns the platform result.
 */
package app.compat.drawable;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.io.IOException;

import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class ResourcesCompatHelper {

    @RequiresApi(15)
    public static class Api15Impl {
        /**
         * Fills outValue with the resource value chosen for the given density rather than the
         * device's own; resolveRefs decides whether references are followed to their final value.
         */
        @DoNotInline
        public static void getValueForDensity(@NonNull Resources resources, int id, int density, @NonNull TypedValue outValue, boolean resolveRefs) {
            resources.getValueForDensity(id, density, outValue, resolveRefs);
        }
    }

    @RequiresApi(18)
    public static class Api18Impl {
        /**
         * With cancel set to true, the animator cancels other running animators on the same target
         * and properties when it starts.
         */
        @DoNotInline
        public static void setAutoCancel(@NonNull ObjectAnimator objectAnimator, boolean cancel) {
            objectAnimator.setAutoCancel(cancel);
        }
    }

    @RequiresApi(21)
    public static class Api21Impl {
        /**
         * Calls createFromXmlInner, which inflates from the parser's current element, so the
         * parser must already sit on the drawable's start tag; theme may be null.
         */
        @NonNull
        @DoNotInline
        public static Drawable createFromXml(@NonNull Resources resources, @NonNull XmlPullParser parser, @NonNull AttributeSet attrs, @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
            return Drawable.createFromXmlInner(resources, parser, attrs, theme);
        }

        /**
         * Returns the bit mask of configuration changes that the attributes read through this
         * TypedArray depend on.
         */
        @DoNotInline
        public static int getChangingConfigurations(@NonNull TypedArray typedArray) {
            return typedArray.getChangingConfigurations();
        }

        /**
         * Inflates into an existing drawable in place instead of building a new one; theme may be
         * null.
         */
        @DoNotInline
        public static void inflate(@NonNull Drawable drawable, @NonNull Resources resources, @NonNull XmlPullParser parser, @NonNull AttributeSet attrs, @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
            drawable.inflate(resources, parser, attrs, theme);
        }
    }
}
