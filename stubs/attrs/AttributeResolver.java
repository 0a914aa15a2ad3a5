package attrs;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for Material's attribute helper: the TypedValue the theme holds for attr, or null.
 */
public final class AttributeResolver {
    public static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }
}
