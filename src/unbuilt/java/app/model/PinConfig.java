/*
 * Describes a map pin as a background color, a border color and a glyph, and writes them into a
 * parcel. PinConfigBuilder starts from the default colors and a glyph in the default glyph color.
 * Its build passes whatever the builder holds at that moment to the PinConfig constructor, so
 * setters only count if called before build. A PinConfig's fields are final once built. Its glyph
 * is written as a nested object whose icon travels as a binder; the Glyph parcel constructor turns
 * a non-null binder back into a wrapper.
 */
package app.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.dynamic.ObjectWrapper;
import wrapper.ObjectWrapperFactory;

/**
 * Default colors are packed ARGB ints and each has a negative value because its alpha byte is set.
 */
@SafeParcelable.CreatorAnnotation(creator = "PinConfigCreator")
@SafeParcelable.ReservedAnnotation(1)
public class PinConfig extends AbstractSafeParcelable {
    public static final int DEFAULT_PIN_SIZE = 26;
    public static final int DEFAULT_PIN_HEIGHT = 37;
    public static final int DEFAULT_BACKGROUND_COLOR = -1424587;
    public static final int DEFAULT_BORDER_COLOR = -3857889;
    public static final int DEFAULT_GLYPH_COLOR = -5041134;
    @NonNull
    public static final Parcelable.Creator<PinConfig> CREATOR = new PinConfigCreator(0);
    @SafeParcelable.GetterAnnotation(getter = "getBackgroundColor", id = 2)
    public final int backgroundColor;
    @SafeParcelable.GetterAnnotation(getter = "getBorderColor", id = 3)
    public final int borderColor;
    @SafeParcelable.GetterAnnotation(getter = "getGlyph", id = 4)
    public final Glyph glyph;

    /**
     * Used both by the builder and for parcel reading; each argument's id has to match the id
     * writeToParcel writes for the same value: 2, 3 and 4. No argument is checked, so a null glyph
     * is stored as is.
     */
    @SafeParcelable.ConstructorAnnotation
    public PinConfig(@ColorInt @SafeParcelable.IdAnnotation(id = 2) int backgroundColor, @ColorInt @SafeParcelable.IdAnnotation(id = 3) int borderColor, @SafeParcelable.IdAnnotation(id = 4) Glyph glyph) {
        super(0);
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.glyph = glyph;
    }

    /**
     * Each call returns a new builder, so two builders never share colors.
     */
    @NonNull
    public static PinConfigBuilder builder() {
        return new PinConfigBuilder();
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    @NonNull
    public Glyph getGlyph() {
        return this.glyph;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // finishObjectHeader needs the value beginObjectHeader returned to close the header, so
        // every field write has to sit between the two calls.
        int f0 = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 2, getBackgroundColor());
        SafeParcelWriter.writeInt(parcel, 3, getBorderColor());
        // The glyph is nested as its own safe-parcel object under id 4.
        SafeParcelWriter.writeParcelable(parcel, 4, getGlyph(), i, false);
        SafeParcelWriter.finishObjectHeader(parcel, f0);
    }

    /**
     * Until a setter is called, every builder yields the default background color, the default
     * border color and a glyph in the default glyph color.
     */
    public static class PinConfigBuilder {
        public int backgroundColor = PinConfig.DEFAULT_BACKGROUND_COLOR;
        public int borderColor = PinConfig.DEFAULT_BORDER_COLOR;
        /**
         * Each builder creates its own default Glyph.
         */
        public Glyph glyph = new Glyph(PinConfig.DEFAULT_GLYPH_COLOR);

        public PinConfigBuilder() {
        }

        /**
         * The glyph is passed by reference. Building twice from one builder without calling
         * setGlyph gives two configs that hold the same Glyph instance.
         */
        @NonNull
        public PinConfig build() {
            return new PinConfig(this.backgroundColor, this.borderColor, this.glyph);
        }

        @NonNull
        public PinConfigBuilder setBackgroundColor(@ColorInt int color) {
            this.backgroundColor = color;
            return this;
        }

        @NonNull
        public PinConfigBuilder setBorderColor(@ColorInt int color) {
            this.borderColor = color;
            return this;
        }

        @NonNull
        public PinConfigBuilder setGlyph(@NonNull Glyph glyph) {
            // No null check is made here; a null glyph reaches the built PinConfig unchanged.
            this.glyph = glyph;
            return this;
        }
    }

    /**
     * A glyph can come from a color, a text with its color, or a wrapped bitmap descriptor.
     */
    @SafeParcelable.CreatorAnnotation(creator = "GlyphCreator")
    @SafeParcelable.ReservedAnnotation(1)
    public static class Glyph extends AbstractSafeParcelable {
        public static final float GLYPH_SIZE = 13.0f;
        public static final float GLYPH_WIDTH = 13.0f;
        public static final float GLYPH_OFFSET = 5.0f;
        @NonNull
        public static final Parcelable.Creator<Glyph> CREATOR = new GlyphCreator(0);
        /**
         * Starts at the pin's default glyph color. The text and descriptor constructors do not
         * touch it, so glyphs made that way still carry this color.
         */
        @SafeParcelable.GetterAnnotation(getter = "getGlyphColor", id = 4)
        public int glyphColor = PinConfig.DEFAULT_GLYPH_COLOR;
        /**
         * The color and descriptor constructors leave this initial value in place. Glyph(String)
         * passes the same value explicitly, so every glyph made without a text color ends up with
         * it.
         */
        @ColorInt
        @SafeParcelable.GetterAnnotation(getter = "getTextColor", id = 5)
        public int textColor = -16777216;
        @Nullable
        @SafeParcelable.GetterAnnotation(getter = "getWrappedBitmapDescriptorBinder", id = 3, type = "android.os.IBinder")
        public HandleWrapper wrappedBitmapDescriptor;
        @Nullable
        @SafeParcelable.GetterAnnotation(getter = "getText", id = 2)
        public String text;

        /**
         * Sets only the glyph color; text and descriptor stay null and textColor keeps its field
         * default.
         */
        public Glyph(@ColorInt int glyphColor) {
            super(0);
            this.glyphColor = glyphColor;
        }

        /**
         * Leaves text null and both colors at their field defaults. A null wrapper is accepted and
         * gives a glyph with no descriptor.
         */
        public Glyph(@Nullable HandleWrapper handleWrapper) {
            super(0);
            this.wrappedBitmapDescriptor = handleWrapper;
        }

        public Glyph(@NonNull String text, @ColorInt int textColor) {
            super(0);
            this.text = text;
            this.textColor = textColor;
        }

        /**
         * Takes the descriptor as a raw binder and rewraps it. A null binder gives a null
         * descriptor, which matches writeToParcel writing null when no descriptor is set.
         */
        @SafeParcelable.ConstructorAnnotation
        public Glyph(@SafeParcelable.IdAnnotation(id = 2) String text, @SafeParcelable.IdAnnotation(id = 3) IBinder binder, @SafeParcelable.IdAnnotation(id = 4) int glyphColor, @SafeParcelable.IdAnnotation(id = 5) int textColor) {
            super(0);
            this.text = text;
            this.wrappedBitmapDescriptor = binder == null ? null : new HandleWrapper(ObjectWrapper.Stub.asInterface(binder));
            this.glyphColor = glyphColor;
            this.textColor = textColor;
        }

        /**
         * Delegates with the same value the textColor field starts with.
         */
        public Glyph(@NonNull String text) {
            this(text, -16777216);
        }

        @Nullable
        public HandleWrapper getWrappedBitmapDescriptor() {
            return this.wrappedBitmapDescriptor;
        }

        public int getGlyphColor() {
            return this.glyphColor;
        }

        @Nullable
        public String getText() {
            return this.text;
        }

        public int getTextColor() {
            return this.textColor;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Glyph)) {
                return false;
            }
            Glyph glyph = (Glyph) obj;
            // Colors and text are checked before the descriptors, so the unwrapping at the end
            // runs only for glyphs that already agree on everything else.
            if (this.glyphColor != glyph.glyphColor) {
                return false;
            }
            if (!EqualityUtil.equal(this.text, glyph.text) || this.textColor != glyph.textColor) {
                return false;
            }
            HandleWrapper handleWrapper = this.wrappedBitmapDescriptor;
            // A glyph with a descriptor never equals one without a descriptor.
            if ((handleWrapper == null && glyph.wrappedBitmapDescriptor != null) || (handleWrapper != null && glyph.wrappedBitmapDescriptor == null)) {
                return false;
            }
            HandleWrapper handleWrapper2 = glyph.wrappedBitmapDescriptor;
            // Because the presence check above has passed, the descriptors here are either both
            // null, which counts as equal, or both set.
            if (handleWrapper == null || handleWrapper2 == null) {
                return true;
            }
            // When both glyphs have a descriptor, the unwrapped objects are compared, not the
            // wrappers.
            return EqualityUtil.equal(ObjectWrapperFactory.unwrap(handleWrapper.target), ObjectWrapperFactory.unwrap(handleWrapper2.target));
        }

        @Override
        public int hashCode() {
            // The hash leaves textColor out, so two glyphs that differ only in text color still
            // hash the same, which is allowed. It does include the wrapper, while equals compares
            // what the wrappers hold.
            return Arrays.hashCode(new Object[]{this.text, this.wrappedBitmapDescriptor, Integer.valueOf(this.glyphColor)});
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int i) {
            int f0 = SafeParcelWriter.beginObjectHeader(parcel, 20293);
            SafeParcelWriter.writeString(parcel, 2, getText(), false);
            HandleWrapper handleWrapper = this.wrappedBitmapDescriptor;
            // Only the wrapper's target crosses the parcel, as a binder; on reading, the parcel
            // constructor builds a new HandleWrapper around it.
            SafeParcelWriter.writeIBinder(parcel, 3, handleWrapper == null ? null : handleWrapper.target.asBinder(), false);
            SafeParcelWriter.writeInt(parcel, 4, getGlyphColor());
            SafeParcelWriter.writeInt(parcel, 5, getTextColor());
            SafeParcelWriter.finishObjectHeader(parcel, f0);
        }
    }
}
