/*
 * Declares a Dagger module with no bindings, so including it adds nothing.
 */
package com.garmedex.frame.app.changeicon;

import dagger.Module;

@Module
public abstract class ChangeIconEmptyModule {

}
