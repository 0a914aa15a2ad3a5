package colors;

import android.content.Context;
import android.util.TypedValue;

import attrs.AttributeResolver;

/**
 * Stand-in for Material's colour helper: the colour the theme holds for attr, or the default.
 */
public final class ColorResolver {
    public static int getColor(Context context, int attr, int defaultColor) {
        TypedValue value = AttributeResolver.resolve(context, attr);
        if (value == null) {
            return defaultColor;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
