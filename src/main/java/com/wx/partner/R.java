package com.wx.partner;

public final class R {
   
}
