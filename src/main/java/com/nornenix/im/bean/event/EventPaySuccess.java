/*
 * Carries no data, so receivers can react only to its type.
 */
package com.nornenix.im.bean.event;

public class EventPaySuccess {
}
