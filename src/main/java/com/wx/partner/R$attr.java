package com.wx.partner;

/**
 * Declares no attribute IDs, only a public no-argument constructor.
 */
public final class R$attr {
    public R$attr() {}
}
