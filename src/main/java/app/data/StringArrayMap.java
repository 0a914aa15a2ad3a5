package app.data;

import java.util.LinkedHashMap;

/**
 * A LinkedHashMap from strings to string arrays that adds no members of its own.
 */
public final class StringArrayMap extends LinkedHashMap<String, String[]> {
}
