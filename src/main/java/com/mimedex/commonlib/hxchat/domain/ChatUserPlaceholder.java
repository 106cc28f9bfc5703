/*
 * Empty class with no fields or methods, so an instance carries nothing beyond its type.
 */
package com.mimedex.commonlib.hxchat.domain;

public class ChatUserPlaceholder {
}
