/*
 * Builds a MessagesRepository from a Context kept in an a_2 holder. Each get() reads the Context
 * and passes it through newMessagesRepository to the constructor.
 */
package fr.selberex.android.repository.message;

import android.content.Context;

import hb.a_2;

import ia.b_2;

public final class MessagesRepository_Factory implements b_2<MessagesRepository> {
  private a_2<Context> context;

  public MessagesRepository_Factory(a_2<Context> context) {
    this.context = context;
  }

  @Override
  public MessagesRepository get() {
    // The holder is read on each call, so a null holder fails here rather than at construction.
    return newMessagesRepository(
        context.get());
  }

  /**
   * Proxies {@link MessagesRepository#MessagesRepository(Context)}.
   */
  public static MessagesRepository newMessagesRepository(Context context) {
    return new MessagesRepository(context);
  }
}
