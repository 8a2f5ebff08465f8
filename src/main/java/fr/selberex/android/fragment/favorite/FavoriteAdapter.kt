package fr.selberex.android.fragment.favorite
