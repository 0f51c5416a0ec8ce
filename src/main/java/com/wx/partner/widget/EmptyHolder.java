/*
 * A package-private class with no fields, constructors or methods of its own.
 */
package com.wx.partner.widget;

class EmptyHolder {
}
