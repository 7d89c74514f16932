/*
 * Marker event with no data, posted on EventBus when an app-open ad is dismissed.
 */
package com.dortazo.pro.audionotes.ui.base

class EventOpenAdsDismissed
