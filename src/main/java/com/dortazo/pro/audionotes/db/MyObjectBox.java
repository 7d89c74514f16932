/*
 * Builds the ObjectBox store setup for the MemoEntity model. builder wraps the byte model from
 * getModel and registers MemoEntity_. getModel records the last entity, index and relation IDs,
 * then adds the MemoEntity definition, whose IDs must match those in MemoEntity_.
 */
package com.dortazo.pro.audionotes.db;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
  /** Creates a BoxStoreBuilder for the MemoEntity model. */
  public static BoxStoreBuilder builder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(MemoEntity_.__INSTANCE);
    return builder;
  }

  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // Entity ID 1 equals MemoEntity_.__ENTITY_ID, and the paired long repeats the one given to the
    // entity below.
    modelBuilder.lastEntityId(1, 5235515955116004017L);
    modelBuilder.lastIndexId(0, 0L);
    modelBuilder.lastRelationId(0, 0L);
    buildEntityMemoEntity(modelBuilder);
    return modelBuilder.build();
  }

  private static void buildEntityMemoEntity(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MemoEntity");
    // lastPropertyId repeats createdTime's ID pair, which is the highest property ID used, 9.
    entityBuilder.id(1, 5235515955116004017L).lastPropertyId(9, 3114324254495205691L);
    // Properties are added in MemoEntity_ order, and each .id number matches that Property's ID
    // there; for example, type is 4 in both.
    entityBuilder.property("id", 6).id(1, 5670446512545748427L).flags(1);
    entityBuilder.property("type", 5).id(4, 4018682951227530843L).flags(2);
    entityBuilder.property("title", 9).id(2, 2352419673316014804L);
    entityBuilder.property("note", 9).id(3, 2210525796477287972L);
    entityBuilder.property("location", 9).id(5, 6832011500285555607L);
    entityBuilder.property("locationNote", 9).id(6, 130235423523943683L);
    entityBuilder.property("voicePath", 9).id(7, 4410361272400222264L);
    entityBuilder.property("photosPath", 30).id(8, 8847045964941045153L).flags(2);
    entityBuilder.property("createdTime", 6).id(9, 3114324254495205691L);
    entityBuilder.entityDone();
  }
}
