package com.dranemex.module.clean.deep.piccache;

public class CachePicPathLib {
}
