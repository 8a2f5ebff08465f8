// Stand-in for com.google.firebase.installations.FirebaseInstallations (firebase-installations):
// there is no Firebase project here; the installation id is one fixed value.
package com.google.firebase.installations

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseInstallations private constructor() {
    val id: Task<String> get() = Tasks.forResult(ID)

    companion object {
        const val ID = "standin-installation"
        private val instance = FirebaseInstallations()

        @JvmStatic
        fun getInstance(): FirebaseInstallations = instance
    }
}
