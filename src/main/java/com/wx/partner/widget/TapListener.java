/*
 * The single callback DragTouchListener calls when a gesture ends within the touch slop.
 */
package com.wx.partner.widget;

public interface TapListener {

    void onTap();

}
