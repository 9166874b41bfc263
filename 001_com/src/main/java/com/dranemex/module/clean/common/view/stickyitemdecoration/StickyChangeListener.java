package com.dranemex.module.clean.common.view.stickyitemdecoration;

public interface StickyChangeListener {
}
