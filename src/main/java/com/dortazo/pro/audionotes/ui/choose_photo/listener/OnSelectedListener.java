/*
 * Callback contract that delivers a selection as a list of URIs alongside a list of path strings.
 */
package com.dortazo.pro.audionotes.ui.choose_photo.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {

  void onSelected(List<Uri> uriList, List<String> pathList);
}
