// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.task;

/** Work done off the main thread, its result handed back on the main thread. */
public abstract class BaseTask {
    private final String name;

    public BaseTask(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    protected abstract Object doInBackground();

    protected void onResult(Object data) {
    }
}
