/*
 * Single mutable static slot for an ArrayListBuilder, which stays null until some caller assigns
 * it.
 */
package app.media;

public final class ManagerHolder {
    public static ArrayListBuilder manager;
}
