package com.dranemex.module.clean.common.view.stickyitemdecoration;

public class StickyHeadContainer {
}
