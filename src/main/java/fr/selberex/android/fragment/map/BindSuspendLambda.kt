package fr.selberex.android.fragment.map

// Hands the captured value back unchanged from a suspending context.
internal suspend fun <A> bindSuspendLambda(v: A) = v
