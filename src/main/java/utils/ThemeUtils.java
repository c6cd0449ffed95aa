/*
 * Resolves a theme attribute to a colour int, following it through to a colour resource when the
 * theme points at one.
 */
package utils;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.core.content.ContextCompat;

/**
 * Reads values of the context's theme.
 */
public class ThemeUtils {

    /** The colour the theme gives the attribute; a colour resource is resolved too. */
    public static int getColor(Context context, @AttrRes int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // A non-zero resourceId means the attribute names a resource, which is resolved for the
        // context; otherwise data holds the literal colour. An attribute the theme lacks leaves
        // both at zero, so 0 is returned.
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }
}
