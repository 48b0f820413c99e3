package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Stand-in for ObjectBox's CursorFactory (io.objectbox.internal); see io.objectbox.BoxStore for why
 * ObjectBox is stood in. Makes the generated cursor that writes an entity.
 */
public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore);
}
