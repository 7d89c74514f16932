/*
 * Describes the MemoEntity schema to ObjectBox: the entity name and ID, one Property per field,
 * and the cursor factory and ID getter the store uses. Each Property's third constructor argument
 * is its ID. MemoEntityCursor reads that ID through .id, and it must equal the ID declared for the
 * same name in MyObjectBox. Adding or renumbering a field therefore means changing all three
 * places.
 */
package com.dortazo.pro.audionotes.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "MemoEntity".
 */
public final class MemoEntity_ implements EntityInfo<MemoEntity> {

  public static final String __ENTITY_NAME = "MemoEntity";

  public static final String __DB_NAME = "MemoEntity";

  public static final int __ENTITY_ID = 1;

  public static final Class<MemoEntity> __ENTITY_CLASS = MemoEntity.class;

  public static final CursorFactory<MemoEntity> __CURSOR_FACTORY = new MemoEntityCursor.Factory();

  static final MemoEntityIdGetter __ID_GETTER = new MemoEntityIdGetter();

  /**
   * Declared before the Property fields because static fields initialise top to bottom and each
   * Property takes this instance; moving it below them would hand them null.
   */
  public static final MemoEntity_ __INSTANCE = new MemoEntity_();

  /**
   * The second argument is the position in __ALL_PROPERTIES and the third is the ID. They can
   * differ: title is at position 2 with ID 2, while type is at position 1 with ID 4.
   */
  public static final Property<MemoEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Unlike the others, this Property also carries MemoTypeConverter and MemoType, pairing the
   * stored int with the MemoType the entity exposes.
   */
  public static final Property<MemoEntity> type = new Property<>(__INSTANCE, 1, 4, int.class, "type", false, "type", MemoTypeConverter.class, MemoType.class);

  public static final Property<MemoEntity> title = new Property<>(__INSTANCE, 2, 2, String.class, "title");

  public static final Property<MemoEntity> note = new Property<>(__INSTANCE, 3, 3, String.class, "note");

  public static final Property<MemoEntity> location = new Property<>(__INSTANCE, 4, 5, String.class, "location");

  public static final Property<MemoEntity> locationNote = new Property<>(__INSTANCE, 5, 6, String.class, "locationNote");

  public static final Property<MemoEntity> voicePath = new Property<>(__INSTANCE, 6, 7, String.class, "voicePath");

  public static final Property<MemoEntity> photosPath = new Property<>(__INSTANCE, 7, 8, List.class, "photosPath");

  public static final Property<MemoEntity> createdTime = new Property<>(__INSTANCE, 8, 9, long.class, "createdTime");

  /**
   * Order here follows each Property's second constructor argument, 0 through 8.
   */
  @SuppressWarnings("unchecked")
  public static final Property<MemoEntity>[] __ALL_PROPERTIES = new Property[]{
      id,
      type,
      title,
      note,
      location,
      locationNote,
      voicePath,
      photosPath,
      createdTime
  };

  public static final Property<MemoEntity> __ID_PROPERTY = id;

  @Override
  public Class<MemoEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Property<MemoEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<MemoEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public CursorFactory<MemoEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<MemoEntity> getIdGetter() {
    return __ID_GETTER;
  }

  /**
   * Reads the ID of a MemoEntity.
   */
  static final class MemoEntityIdGetter implements IdGetter<MemoEntity> {
    @Override
    public long getId(MemoEntity object) {
      return object.getId();
    }
  }
}
