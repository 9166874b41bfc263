package org.xutils.db.annotation;

public @interface Table {
}
