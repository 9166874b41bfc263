package com.dranemex.module.clean.common.view.view;

public class SuperChargeShimmerLayout {
}
