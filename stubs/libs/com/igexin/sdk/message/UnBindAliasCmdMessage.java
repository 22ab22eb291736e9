package com.igexin.sdk.message;

/**
 * Stand-in for Getui push (not served by the registry): the result of unBindAlias.
 */
public class UnBindAliasCmdMessage extends GTCmdMessage {

    public UnBindAliasCmdMessage(String sn, String code) {
        super(10011, sn, code);
    }
}
