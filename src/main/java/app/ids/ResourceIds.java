package app.ids;

/**
 * Attribute id arrays used to resolve styleable attributes.
 */
public final class ResourceIds {

    public static final int[] pairAttrIds = {
            2130903588, 2130903937
    };

    /**
     * Both arrays stay in ascending order; keep any added id in sorted position.
     */
    public static final int[] styleAttrIds = {
            16842931,
            2130903599,
            2130903600,
            2130903601,
            2130903650,
            2130903660,
            2130903661
    };
}
