package app.text.format

import android.content.Context

/** The string resource of this name (a server's code), or [default] when there is none. */
fun String?.toStringRes(context: Context, default: Int): Int =
    this?.let { context.resources.getIdentifier(it, "string", context.packageName) }?.takeIf { it != 0 } ?: default
