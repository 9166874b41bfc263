package com.dranemex.module.clean.home.utils;

public class HorizontalItemDecoration {
}
