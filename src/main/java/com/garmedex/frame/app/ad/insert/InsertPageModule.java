/*
 * Empty Dagger module; it contributes no bindings to the insert-page component.
 */
package com.garmedex.frame.app.ad.insert;

@dagger.Module
public abstract class InsertPageModule {
}
