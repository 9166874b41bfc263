/* Stand-in for MVPArms (me.jessyan:arms, not served): the members this tree calls, same names. */
package com.jess.arms.utils;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, String errorMessageTemplate, Object... args) {
        if (reference == null) throw new NullPointerException(String.format(errorMessageTemplate, args));
        return reference;
    }

    public static void checkState(boolean expression, String errorMessageTemplate, Object... args) {
        if (!expression) throw new IllegalStateException(String.format(errorMessageTemplate, args));
    }
}
