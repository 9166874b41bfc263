package org.xutils;

public class x {
}
