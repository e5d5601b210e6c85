/*
 * Marker interface with no methods whose type parameter must itself implement SelfBounded of that
 * type, as in class A implements SelfBounded<A>.
 */
package generics;

public interface SelfBounded<T extends SelfBounded<T>> {
}
