/*
 * Reads the elevation overlay theme values from a context once, at construction: the enabled flag,
 * the overlay, accent and surface colors, and the screen density.
 */
package app.theme;

import android.content.Context;
import android.util.TypedValue;

import attrs.AttributeResolver;

import colors.ColorResolver;

import com.obvozo.alabrat.R;

public final class ElevationOverlayConfig {
    /**
     * Math.round(5.1000000000000005) gives 5.
     */
    public static final int DEFAULT_ELEVATION = (int) Math.round(5.1000000000000005d);
    public final int accentColor;
    public final float density;
    public final boolean elevationOverlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayConfig(Context context) {
        TypedValue value = AttributeResolver.resolve(context, R.attr.elevationOverlayEnabled);
        // The flag is on only when the attribute resolves to a boolean value with nonzero data. An
        // unresolved attribute means off.
        this.elevationOverlayEnabled = value != null && value.type == TypedValue.TYPE_INT_BOOLEAN && value.data != 0;
        this.overlayColor = ColorResolver.getColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = ColorResolver.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = ColorResolver.getColor(context, R.attr.colorSurface, 0);
        // Density is the display's dp-to-pixel scale factor, for example 2.0 on a 320 dpi screen.
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
