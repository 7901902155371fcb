// Stand-in for the Firebase Kotlin entry point: the real SDK connects the app to Google's servers
// with the project's google-services configuration; here there is nothing to set up.
package com.google.firebase.ktx

import android.content.Context

/** The receiver of the Firebase extensions (Firebase.initialize, Firebase.messaging). */
object Firebase

/** Nothing to initialize: the stand-in services need no configuration. */
@Suppress("UNUSED_PARAMETER")
fun Firebase.initialize(context: Context) {
}
