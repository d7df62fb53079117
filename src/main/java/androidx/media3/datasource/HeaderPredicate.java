/*
 * Three checks, on a header map entry or on a header name, can be passed wherever Guava expects a
 * Predicate, and the index fixed at construction picks the check.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;
import com.lorretec.StringFilters;

import java.util.Map;

/** Predicate whose test is selected by the index passed to the constructor. */
public final class HeaderPredicate implements Predicate {
    public final int type;

    public HeaderPredicate(int type) {
        this.type = type;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        switch (this.type) {
            case 0:
                return DefaultHttpDataSource.NullFilteringHeadersMap.OooO0O0((Map.Entry) obj);
            case 1:
                return DefaultHttpDataSource.NullFilteringHeadersMap.OooO00o((String) obj);
            // Any index other than 0 or 1, negatives included, lands here, so the argument must
            // then be a String.
            default:
                return StringFilters.isAllowed((String) obj);
        }
    }
}
