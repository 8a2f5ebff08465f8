/*
 * Creates an ElevatorWarningRepository that takes no arguments, and each get() call routes through
 * newInstance and returns a new object.
 */
package fr.selberex.android.repository.elevatorWarnings;

import ia.b_2;

public final class ElevatorWarningRepository_Factory implements b_2<ElevatorWarningRepository> {
  @Override
  public ElevatorWarningRepository get() {
    return newInstance();
  }

  public static ElevatorWarningRepository newInstance() {
    return new ElevatorWarningRepository();
  }
}
