// TEMP skeleton (clean helper, untracked)
package com.dranemex.basemvvmlibrary;

public interface AppManager {
}
