/*
 * Creates a CodeChallengeGenerator with no arguments. get() delegates to newInstance, which
 * returns a new object on each call.
 */
package fr.selberex.android.repository.codechallenge;

import ia.b_2;

public final class CodeChallengeGenerator_Factory implements b_2<CodeChallengeGenerator> {
  @Override
  public CodeChallengeGenerator get() {
    return newInstance();
  }

  public static CodeChallengeGenerator newInstance() {
    return new CodeChallengeGenerator();
  }
}
