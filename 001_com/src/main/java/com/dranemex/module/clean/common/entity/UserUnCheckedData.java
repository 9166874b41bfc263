package com.dranemex.module.clean.common.entity;

public class UserUnCheckedData {
}
