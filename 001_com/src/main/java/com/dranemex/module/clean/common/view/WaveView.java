package com.dranemex.module.clean.common.view;

public class WaveView {
}
