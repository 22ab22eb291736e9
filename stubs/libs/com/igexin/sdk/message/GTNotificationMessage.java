package com.igexin.sdk.message;

/**
 * Stand-in for Getui push (not served by the registry): a notification message. The stand-in
 * delivers only transmitted (payload) messages, so none is ever made.
 */
public class GTNotificationMessage {
}
