/*
 * Holds five public static arrays of integer attribute identifiers, each fixed when the class
 * loads.
 */
package app.res.attrs;

public final class StyleAttrIds {
    public static final int[] attrIdsA = {16843173, 16843551, 16844359, 2130903089, 2130903710};
    public static final int[] attrIdsB = {2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903597};
    public static final int[] attrIdsC = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903588, 2130903598, 2130903599, 2130903600, 2130904366};
    public static final int[] attrIdsD = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * This two-entry array repeats the first value of attrIdsA, so one identifier can belong to
     * more than one group.
     */
    public static final int[] attrIdsE = {16843173, 16844052};
}
