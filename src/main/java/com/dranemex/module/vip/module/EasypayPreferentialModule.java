/*
 * Declares no bindings, so the component relies on its builder and AppComponent.
 */
package com.dranemex.module.vip.module;

@dagger.Module
public abstract class EasypayPreferentialModule {

}
