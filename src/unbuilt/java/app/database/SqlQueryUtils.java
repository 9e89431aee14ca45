package app.database;

import android.text.TextUtils;

import text.TemplateFormatter;

/**
 * Various SQL utility methods.
 */
@Deprecated
public final class SqlQueryUtils {

    /**
     * Appends {@code array1} to {@code array0}; returns {@code array1} when {@code array0} is null or empty.
     */
    @Deprecated
    public static String[] concatArrays(String[] array0, String[] array1) {
        // A null or empty array0 returns array1 itself, not a copy. On the copy path array1 must
        // be non-null, since its length is read.
        if (array0 != null && array0.length != 0) {
            String[] result = new String[array0.length + array1.length];
            System.arraycopy(array0, 0, result, 0, array0.length);
            System.arraycopy(array1, 0, result, array0.length, array1.length);
            return result;
        }
        return array1;
    }

    /**
     * Joins two where clauses with AND; an empty clause is left out.
     */
    @Deprecated
    public static String combineWhereClauses(String whereClause0, String whereClause1) {
        if (TextUtils.isEmpty(whereClause0)) {
            return whereClause1;
        }
        if (TextUtils.isEmpty(whereClause1)) {
            return whereClause0;
        }
        // The parentheses keep an OR inside either clause from binding across the AND. For
        // example, "a=1 OR b=2" and "c=3" give "(a=1 OR b=2) AND (c=3)".
        return TemplateFormatter.concat("(", whereClause0, ") AND (", whereClause1, ")");
    }
}
