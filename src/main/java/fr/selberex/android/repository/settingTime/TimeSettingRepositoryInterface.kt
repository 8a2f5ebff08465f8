/*
 * Declares a single read-write boolean preference named setToWaitingTime for callers.
 */
package fr.selberex.android.repository.settingTime

interface TimeSettingRepositoryInterface{
    var setToWaitingTime: Boolean

}
