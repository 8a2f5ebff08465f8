// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging): there is no FCM
// server and no Firebase project here. It hands out one fixed registration token and keeps the
// topic subscriptions of the run in memory.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {
    /** The topics this installation is subscribed to. */
    val topics: MutableSet<String> = mutableSetOf()

    val token: Task<String> get() = Tasks.forResult(TOKEN)

    fun subscribeToTopic(topic: String): Task<Void> = Tasks.forResult<Void>(null).also { topics += topic }

    fun unsubscribeFromTopic(topic: String): Task<Void> = Tasks.forResult<Void>(null).also { topics -= topic }

    companion object {
        const val TOKEN = "standin-installation:fcm-token"
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
