package com.dranemex.module.clean.common.view.photoview;

public class PhotoView {
}
