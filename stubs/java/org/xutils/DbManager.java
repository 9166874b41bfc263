package org.xutils;

public class DbManager {
}
