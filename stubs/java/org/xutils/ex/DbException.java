package org.xutils.ex;

public class DbException {
}
