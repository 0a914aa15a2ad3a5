package inject;

/**
 * Stand-in for the injection library's checks used by the ads SDK.
 */
public final class Checks {
    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
