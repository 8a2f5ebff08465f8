/*
 * Builds an RCE on each get call. It takes a Context from the stored context provider and hands
 * it, with the stored RCEProvider, to provideRce, which calls createRce. Callers can also use the
 * static provideRce directly with their own provider and Context.
 */
package fr.selberex.android.passeasy.data.providers;

import android.content.Context;

import eu.zensarel.rceandroidlibrary.RCE;

import hb.a_2;

import ia.b_2;
import ia.e_2;

/**
 * Provide instances of {@link RCE} with {@link RCEProvider#createRce}
 */
public final class RCEProvider_GetInstanceFactory implements b_2<RCE> {

	private RCEProvider rceProvider;

	private a_2<Context> contextProvider;

	public RCEProvider_GetInstanceFactory(RCEProvider rceProvider, a_2<Context> contextProvider) {
		this.rceProvider = rceProvider;
		this.contextProvider = contextProvider;
	}

	/**
	 * Provide instances of {@link RCE} with {@link RCEProvider#createRce}
	 */
	public static RCE provideRce(RCEProvider rceProvider, Context context) {
		return e_2.c(
				rceProvider.createRce(context), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public RCE get() {
		// The Context is fetched again on every call, so each get makes its own createRce call.
		return provideRce(rceProvider, contextProvider.get());
	}
}
