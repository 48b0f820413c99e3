package io.objectbox;

/**
 * Stand-in for ObjectBox's Transaction (io.objectbox); see BoxStore for why ObjectBox is stood in. The
 * write a cursor belongs to: Box runs each put inside an SQLite transaction of its store.
 */
public class Transaction {
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }
}
