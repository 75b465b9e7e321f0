/*
 * An event for MainActivity.
 */
package com.example.yinleme.wannianli.event;

public class MainEvent {
}
