package com.dranemex.module.clean.wxclean.model;

public class CleanWxFileItem {
}
