// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.util;

import java.util.Map;

/** A named event with its data, as the container hands it to the app. */
public class ContainerEvent {
    private final String type;
    private final Map<String, Object> data;

    public ContainerEvent(String type, Map<String, Object> data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
