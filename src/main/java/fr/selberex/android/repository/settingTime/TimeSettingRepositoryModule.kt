package fr.selberex.android.repository.settingTime

/**
 * Empty marker interface; it declares no members.
 */
interface TimeSettingRepositoryModule {
}
