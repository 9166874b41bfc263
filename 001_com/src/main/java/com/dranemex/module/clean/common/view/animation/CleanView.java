package com.dranemex.module.clean.common.view.animation;

public class CleanView {
}
