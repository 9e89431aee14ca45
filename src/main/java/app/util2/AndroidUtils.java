/*
 * Static Android helpers: converting dp to pixels, looking up MIME types by file extension, hiding
 * and showing the soft keyboard, and a movement method that passes taps on text links to a
 * subclass callback; the only shared state is the locale constant.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import java.io.File;
import java.util.Locale;

import androidx.annotation.NonNull;

/**
 * Standard utility functions.
 */
public class AndroidUtils {
    /**
     * The US English POSIX locale.
     */
    public static final Locale ENGLISH_US_POSIX = new Locale("en", "US", "POSIX");


    /**
     * Convert density pixels to pixels
     */
    public static int dpToPx(int dp) {
        // Uses the system-wide display density instead of a Context, and the int cast truncates: 3
        // dp at density 2.625 gives 7.875, returned as 7.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * Set up our link movement method.
     */
    abstract public static class LinkClickMovementMethod extends LinkMovementMethod {

        abstract public void onLinkClick(String link);

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // Only a finger lift is resolved to a link; down, move and cancel events keep the
            // inherited link handling.
            int action = event.getAction();
            if (action != MotionEvent.ACTION_UP) {
                // Fallback
                return super.onTouchEvent(widget, buffer, event);
            }
            // Turns the touch point from view coordinates into text layout coordinates by removing
            // padding and adding the scroll offset.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // Several spans can cover the offset; only the first one is reported, and the event
            // counts as handled even when none is found.
            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
            if (link.length != 0) {
                onLinkClick(link[0].getURL());
            }
            // Mark our events as handled
            return true;
        }
    }

    /**
     * Get the mime type of the provided file.
     */
    public static String getMimeType(File file) {
        return getMimeTypeFromUrl(file.getPath());
    }

    /**
     * Extract the mime type from a url String.
     */
    public static String getMimeTypeFromUrl(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            // An extension with no known type yields null from the map, so callers can get either
            // an empty string or null.
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        } else {
            return "";
        }
    }

    public static void hideSoftKeyboard(@NonNull View view) {
        InputMethodManager input = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        input.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(@NonNull Context context) {
        InputMethodManager input = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so it is called only while no input is
        // accepting text, which keeps an already shown keyboard from being hidden.
        if (!input.isAcceptingText()) {
            input.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void showSoftKeyboardFor(@NonNull View view) {
        showSoftKeyboard(view.getContext());
    }
}
