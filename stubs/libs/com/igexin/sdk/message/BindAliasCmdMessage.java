package com.igexin.sdk.message;

/**
 * Stand-in for Getui push (not served by the registry): the result of bindAlias.
 */
public class BindAliasCmdMessage extends GTCmdMessage {

    public BindAliasCmdMessage(String sn, String code) {
        super(10010, sn, code);
    }
}
