/*
 * Holds five fixed int arrays of ID values named attrIdsA through attrIdsE; 16842960 appears in
 * both A and E. final fixes only the array references, so every reader sees element changes made
 * by another.
 */
package app.styleids;

public final class StyleableIds {
    public static final int[] attrIdsA = {
            16842960,
            2130903451,
            2130903505,
            2130903517,
            2130903721,
            2130904016,
            2130904017,
            2130904018,
            2130904019,
            2130904020,
            2130904059
    };
    public static final int[] attrIdsB = {
            16842755,
            16843245,
            2130903103,
            2130903968
    };
    public static final int[] attrIdsC = {
            16844014,
            2130903042,
            2130903899,
            2130904376
    };
    public static final int[] attrIdsD = {
            2130904142
    };
    public static final int[] attrIdsE = {
            16842753,
            16842960,
            2130904065
    };

}
