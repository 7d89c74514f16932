/*
 * A field-less marker event whose only information is that it was sent.
 */
package com.dortazo.pro.audionotes.ui.event

class SettingChangeEvent
