/*
 * A server answer handed to MainView.
 */
package com.example.yinleme.wannianli.bean;

public class BaseSocketBean {
}
