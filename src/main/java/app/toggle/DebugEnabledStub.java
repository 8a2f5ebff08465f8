/*
 * Switch whose isEnabled returns true in every case, with no state.
 */
package app.toggle;

public abstract class DebugEnabledStub {
   public static boolean isEnabled() {
      return true;
   }
}
