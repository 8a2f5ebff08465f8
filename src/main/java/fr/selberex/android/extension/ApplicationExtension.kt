package fr.selberex.android.extension

import android.content.Context
import fr.selberex.android.application.MainApplication

fun Context.getMainApplication(): MainApplication? = applicationContext as? MainApplication
