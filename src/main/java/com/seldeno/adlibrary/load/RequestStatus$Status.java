/*
 * Empty marker annotation kept only in source, so it has no runtime effect.
 */
package com.seldeno.adlibrary.load;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RequestStatus$Status {
}
