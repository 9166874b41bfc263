package com.dranemex.module.clean.wxclean.model;

public class T_QQMusic_File {
}
