package fr.selberex.android.activity.splashscreen

enum class SplashState {
    OK,
    LOGIN,
    ERROR
}
