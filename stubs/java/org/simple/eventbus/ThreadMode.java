/* Stand-in for AndroidEventBus (org.simple:androideventbus, not served): the members this tree calls. */
package org.simple.eventbus;

/** Where a subscriber is called: MAIN on the main thread, POST on the posting thread, ASYNC on a worker. */
public enum ThreadMode {
    MAIN, POST, ASYNC
}
