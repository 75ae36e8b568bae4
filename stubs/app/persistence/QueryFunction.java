// Stand-in for a datatransport internal: SQLiteEventStore.Function (a step run on the database or a cursor).
package app.persistence;

public interface QueryFunction {
    Object apply(Object input);
}
