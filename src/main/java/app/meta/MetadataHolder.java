/*
 * Holds two static values created once at class load: the Kotlin Metadata annotation class and a
 * shared lock object, each returned by its own getter.
 */
package app.meta;

import kotlin.Metadata;

public  abstract class MetadataHolder {
   private static final Class metadataClass;
   private static final Object lock;

   static {
      metadataClass = Metadata.class;
      lock = new Object();
   }

   public static final Object getLock() {
      return lock;
   }

   public static final Class getMetadataClass() {
      return metadataClass;
   }
}
