/*
 * An empty public class with no fields, methods or behavior.
 */
package com.garrotix.app.test.bean;

public class TestInfo {
}
