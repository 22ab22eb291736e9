package com.igexin.sdk.message;

/**
 * Stand-in for Getui push (not served by the registry): the result of a command, told apart by
 * its action (10010 bind alias, 10011 unbind alias).
 */
public class GTCmdMessage {

    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
