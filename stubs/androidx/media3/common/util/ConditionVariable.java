// Stands in for media3-common's androidx.media3.common.util.ConditionVariable (passed on only).
package androidx.media3.common.util;

public class ConditionVariable {
}
