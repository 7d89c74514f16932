/*
 * Writes MemoEntity objects into an ObjectBox store. The nested Factory lets the store create a
 * cursor per transaction. put flattens an entity into three collect calls: the photo path list,
 * then four strings, then the voice path, creation time and converted type. The assigned ID is
 * then written back into the entity. Each property is addressed by its numeric ID from
 * MemoEntity_, so those IDs and the ones in MyObjectBox must stay in step.
 */
package com.dortazo.pro.audionotes.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor implementation for "MemoEntity". Do not instantiate directly - use
 * {@link MemoEntity_#__CURSOR_FACTORY} instead.
 */
public final class MemoEntityCursor extends Cursor<MemoEntity> {
  /**
   * Reached through MemoEntity_.__CURSOR_FACTORY; each cursor it makes uses the transaction and
   * store passed in.
   */
  static final class Factory implements CursorFactory<MemoEntity> {
    @Override
    public Cursor<MemoEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new MemoEntityCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final MemoEntity_.MemoEntityIdGetter ID_GETTER = MemoEntity_.__ID_GETTER;

  /**
   * Property IDs are read once from MemoEntity_ so put passes plain ints; for example, __ID_type
   * is 4, matching type's ID in the model.
   */
  private static final int __ID_type = MemoEntity_.type.id;
  private static final int __ID_title = MemoEntity_.title.id;
  private static final int __ID_note = MemoEntity_.note.id;
  private static final int __ID_location = MemoEntity_.location.id;
  private static final int __ID_locationNote = MemoEntity_.locationNote.id;
  private static final int __ID_voicePath = MemoEntity_.voicePath.id;
  private static final int __ID_photosPath = MemoEntity_.photosPath.id;
  private static final int __ID_createdTime = MemoEntity_.createdTime.id;


  /**
   * Turns a MemoType into the stored int; one converter per cursor is reused across put calls.
   */
  private final MemoTypeConverter typeConverter = new MemoTypeConverter();

  public MemoEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, MemoEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(MemoEntity entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public long put(MemoEntity entity) {
    List<String> photosPath = entity.getPhotosPath();
    // A null list is sent with property ID 0 instead of its real ID. Every nullable field below
    // uses the same guard, so no null value is paired with a real property ID.
    int __id8 = photosPath != null ? __ID_photosPath : 0;

    // The first call carries PUT_FLAG_FIRST, the last carries PUT_FLAG_COMPLETE and the middle one
    // passes 0. Reordering or dropping a call breaks that start and finish pairing.
    collectStringList(cursor, 0, PUT_FLAG_FIRST, __id8, photosPath);

    String title = entity.getTitle();
    int __id2 = title != null ? __ID_title : 0;
    String note = entity.getNote();
    int __id3 = note != null ? __ID_note : 0;
    String location = entity.getLocation();
    int __id5 = location != null ? __ID_location : 0;
    String locationNote = entity.getLocationNote();
    int __id6 = locationNote != null ? __ID_locationNote : 0;

    collect400000(cursor, 0, 0,
            __id2, title, __id3, note, __id5, location, __id6, locationNote);

    String voicePath = entity.getVoicePath();
    int __id7 = voicePath != null ? __ID_voicePath : 0;
    MemoType type = entity.getType();
    // The converter runs only for a non-null type; otherwise both the ID and the value sent are 0.
    int __id4 = type != null ? __ID_type : 0;

    // Unused slots get ID 0 with zero or null values. createdTime is always sent with its real ID,
    // since a primitive long cannot be null.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id7, voicePath,
            0, null, 0, null, 0, null,
            __ID_createdTime, entity.getCreatedTime(),
            __id4, __id4 != 0 ? typeConverter.convertToDatabaseValue(type) : 0,
            0, 0,
            0, 0, 0, 0, 0, 0,
            0, 0.0F, 0, 0.0);
    // The ID from the store is written back, so the caller's object holds the same ID that put
    // returns.
    entity.setId(__assignedId);

    return __assignedId;
  }
}
