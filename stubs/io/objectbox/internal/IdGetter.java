package io.objectbox.internal;

/**
 * Stand-in for ObjectBox's IdGetter (io.objectbox.internal); see io.objectbox.BoxStore for why ObjectBox
 * is stood in. Reads an entity's id (0: not stored yet).
 */
public interface IdGetter<T> {
    long getId(T object);
}
