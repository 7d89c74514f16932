/*
 * Declares the hook a component calls to inject an AddVoiceNoteActivity's fields.
 */
package com.dortazo.pro.audionotes.ui.add_voice_note;

public interface AddVoiceNoteActivity_GeneratedInjector {
  void injectAddVoiceNoteActivity(AddVoiceNoteActivity addVoiceNoteActivity);
}
