package com.dortazo.pro.audionotes.ui.choose_photo.internal.entity

/**
 * Where a captured photo would be stored: a public or app-private folder, shared through the
 * FileProvider of [authority].
 */
class CaptureStrategy(val isPublic: Boolean, val authority: String)
