// Stand-in for the Firebase Cloud Messaging Kotlin extension: gives the one FirebaseMessaging
// stand-in of the process.
package com.google.firebase.messaging.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()
