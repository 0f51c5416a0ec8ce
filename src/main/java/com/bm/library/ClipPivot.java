/*
 * One method giving the y coordinate that PhotoView scales its clip about.
 */
package com.bm.library;

/**
 * Gives the vertical point that a PhotoView's clip rectangle is scaled about.
 */
interface ClipPivot {

    float getPivotY();

}
