package com.igexin.sdk.message;

/**
 * Stand-in for Getui push (not served by the registry): the result of a command, told apart by
 * its action (10010 bind alias, 10011 unbind alias), with the caller's sn and the result code
 * ("0" is success).
 */
public class GTCmdMessage {

    private final int action;
    private final String sn;
    private final String code;

    public GTCmdMessage(int action, String sn, String code) {
        this.action = action;
        this.sn = sn;
        this.code = code;
    }

    public int getAction() {
        return action;
    }

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
