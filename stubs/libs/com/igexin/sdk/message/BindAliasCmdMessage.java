package com.igexin.sdk.message;

/**
 * Stand-in for Getui push (not served by the registry): the result of bindAlias, with the caller's
 * sn and the result code ("0" is success).
 */
public class BindAliasCmdMessage extends GTCmdMessage {

    public static final int ACTION = 10010;

    private final String sn;
    private final String code;

    public BindAliasCmdMessage(String sn, String code) {
        super(ACTION);
        this.sn = sn;
        this.code = code;
    }

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
