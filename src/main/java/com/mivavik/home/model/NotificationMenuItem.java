/*
 * Holds a single title string that is set at construction and read back through its getter.
 */
package com.mivavik.home.model;

public class NotificationMenuItem {
    private String title;

    public NotificationMenuItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
