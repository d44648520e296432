/*
 * Bus event: a type string to match on, plus a payload that stays null with the one-argument
 * constructor.
 */
package com.velrozo.entity;

/**
 * EventBus 事件：类型 + 携带的数据
 */
public class EventBusBean {
    private String type;
    private Object bean;

    public EventBusBean(String type) {
        this.type = type;
    }

    public EventBusBean(String type, Object bean) {
        this.type = type;
        this.bean = bean;
    }

    public String getType() { return type; }
    public Object getBean() { return bean; }
}
