/*
 * Abstract type that declares nothing itself and inherits all behavior from
 * ImmutableCollectionBase.
 */
package app.collect;

public abstract class AbstractImmutableSet<E> extends ImmutableCollectionBase<E> {}
