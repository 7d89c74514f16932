/*
 * Helpers that attach one listener to many views, or that drop a click coming within 600 ms of the
 * previous one.
 */
package com.dortazo.pro.audionotes.util

import android.view.View

fun setOnClickListenerForViews(vararg views: View, listener: View.OnClickListener) {
    for (v in views) {
        v.setOnClickListener(listener)
    }
}

/**
 * Shared by every caller in the process, so a click on one view can suppress a click on another
 * view.
 */
private var lastClickTime: Long = 0
private const val DOUBLE_CLICK_TIME_DELTA: Long = 600//milliseconds
fun isDoubleClick(): Boolean {
    val clickTime = System.currentTimeMillis()
    // For example, clicks at 1000 and 1400 ms are 400 ms apart, under 600, so the second click
    // counts as a double click.
    val rs = clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA
    lastClickTime = clickTime
    return rs
}

fun View.setOnClickListenerWithDoubleClickCheck(listener: (View) -> Unit) {
    setOnClickListener {
        if (isDoubleClick()) return@setOnClickListener
        listener.invoke(it)
    }
}
