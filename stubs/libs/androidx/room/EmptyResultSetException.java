// Stand-in for androidx.room.EmptyResultSetException of room-rxjava2 (not served by Maven Central at
// the Room version used here). Written from its callers: the generated *Dao_Impl Single queries
// throw it when a query that must return one row returns none.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
