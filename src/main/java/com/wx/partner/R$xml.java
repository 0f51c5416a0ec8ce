package com.wx.partner;

/**
 * XML resource IDs; accessibility refers to one packaged xml file.
 */
public final class R$xml {
    public static final int accessibility=0x7f050000;
}
