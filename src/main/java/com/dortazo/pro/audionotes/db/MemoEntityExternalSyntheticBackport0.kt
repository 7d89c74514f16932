package com.dortazo.pro.audionotes.db

// Synthetic backport
class MemoEntityExternalSyntheticBackport0
