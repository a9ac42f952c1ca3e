// Stand-in for LitePal 1.x (org.litepal.crud): the query object of DataSupport.where(..) and
// DataSupport.select(..); limit(n) and find(modelClass) run it, oldest rows first.
package org.litepal.crud;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its columns, where clause and limit as one SQLite query ordered by id, building one model
 * per row.
 */
public class ClusterQuery {

    String[] columns;
    String[] conditions;
    private String limit;

    ClusterQuery() {
    }

    public ClusterQuery limit(int value) {
        this.limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> rows = new ArrayList<T>();
        Cursor cursor = DataSupport.database(modelClass).query(DataSupport.tableName(modelClass), columns,
                DataSupport.whereClause(conditions), DataSupport.whereArgs(conditions), null, null, "id ASC", limit);
        try {
            while (cursor.moveToNext()) {
                rows.add(DataSupport.readRow(modelClass, cursor));
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read a " + modelClass.getSimpleName() + " row", e);
        } finally {
            cursor.close();
        }
        return rows;
    }
}
