/*
 * Builds string IDs from an optional type prefix and an optional usage name numbered by a
 * process-wide counter.
 */
package app.ids;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * ID生成器
 */

public class IdGenerator {
    private static AtomicInteger counter = new AtomicInteger(0);

    public static String makeId(String idType, String idUsage) {
        StringBuilder sb = new StringBuilder(16);
        if (idType != null) {
            sb.append(idType).append('.');
        }

        if (idUsage != null) {
            // The mask clears the sign bit, so numbers stay non-negative after the counter wraps;
            // null usage adds no number.
            sb.append(idUsage).append(counter.incrementAndGet() & 0x7fffffff);
        }

        return sb.toString();
    }
}
