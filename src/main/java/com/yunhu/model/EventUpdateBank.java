/*
 * Empty event class: posting an instance carries no data, only the fact that it was posted.
 */
package com.yunhu.model;

public class EventUpdateBank {
}
