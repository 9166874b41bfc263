package com.dranemex.basemvvmlibrary;

/**
 * The model type a {@link BaseViewModel} is parameterized with.
 */
public class BaseModel {
}
