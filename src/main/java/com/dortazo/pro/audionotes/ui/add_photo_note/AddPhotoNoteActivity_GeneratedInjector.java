/*
 * Declares the entry point that fills the injected fields of an AddPhotoNoteActivity.
 */
package com.dortazo.pro.audionotes.ui.add_photo_note;

public interface AddPhotoNoteActivity_GeneratedInjector {
  void injectAddPhotoNoteActivity(AddPhotoNoteActivity addPhotoNoteActivity);
}
