/*
 * Holds one NotificationUseCase2, built with its default arguments, as a static field.
 */
package eu.zensarel.callbacks

abstract class InfoTrafficArgs {
    companion object {
        @JvmField
        val notificationUseCase = NotificationUseCase2()
    }
}
