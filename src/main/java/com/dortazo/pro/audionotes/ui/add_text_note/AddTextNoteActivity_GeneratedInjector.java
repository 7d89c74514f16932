/*
 * Declares the hook a component calls to inject an AddTextNoteActivity's fields.
 */
package com.dortazo.pro.audionotes.ui.add_text_note;

public interface AddTextNoteActivity_GeneratedInjector {
  void injectAddTextNoteActivity(AddTextNoteActivity addTextNoteActivity);
}
