/*
 * Scope filters whose alias is compared against a message's scope string.
 */
package fr.selberex.android.fragment.trafficinfo

enum class TrafficScopeEnum constructor(val scopeAlias: String) {
    ALL("all"),
    PRIORITY("global"),
    LINE("line")
}
