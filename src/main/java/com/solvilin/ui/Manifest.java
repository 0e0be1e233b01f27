/*
 * Holds the app's custom permission name for push messages as a constant.
 */
package com.solvilin.ui;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public final static class permission {
        public static final String JPUSH_MESSAGE = "com.solvilin.ui.permission.JPUSH_MESSAGE";
    }
}
