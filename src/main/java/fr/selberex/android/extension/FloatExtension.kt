package fr.selberex.android.extension
