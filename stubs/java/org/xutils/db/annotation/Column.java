package org.xutils.db.annotation;

public @interface Column {
}
