/*
 * Generic event holding an action string and a payload of type T. The no-argument constructor
 * leaves both null, and the one-argument constructor sets only the action, so data is attached
 * separately through setData.
 */
package com.dranemex.module.clean.common.entity;

public class EventMessage<T> {
    private String action;//事件类别
    private T data;//用户传递的数据

    public EventMessage(){}

    public EventMessage(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public T getData() {
        return data;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "EventMessage{" +
                "action='" + action + '\'' +
                ", data=" + data +
                '}';
    }
}
