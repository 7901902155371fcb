/*
 * Groups small helpers as companion-object members of Ext: pixel/dp conversion, an error-text
 * fallback, an email launcher, a two-view card-flip animation and a resource-URI builder. The
 * conversions read the system-wide display metrics, while the other helpers take a Context.
 * flipCard starts several animation chains at once and relies on their end callbacks to hide the
 * outgoing view and re-enable the card.
 */
package ua.com.sydetix.airalarm.utils

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.View
import ua.com.sydetix.airalarm.R

class Ext {

    companion object {

        /**
         * Converts pixels to dp by dividing by the system density and truncating. For example, 300
         * at density 2.0 gives 150, and 5 at density 1.5 gives 3 because 3.33 is cut down.
         * Resources.getSystem() ignores any per-context display overrides.
         */
        val Int.dp: Int
            get() {
                val metrics = Resources.getSystem().displayMetrics
                val dp = this / metrics.density
                return dp.toInt()
            }

        /**
         * Multiplies by density and truncates, so 5 at density 1.5 gives 7, not 8. A round trip
         * through px and back to dp can drift: 5 becomes 7, then 4.
         */
        val Int.px: Int
            get() {
                val metrics = Resources.getSystem().displayMetrics
                val px = this * metrics.density
                return px.toInt()
            }

        fun String?.orToError(): String {
            return when {
                // Null, empty and whitespace-only messages all map to the fixed fallback text; any
                // other text is returned unchanged.
                this.isNullOrBlank() -> "Unknown error"
                else -> this
            }
        }

        fun Context.sendEmail(address: String?, subject: String?, body: String?) {

            // The mailto intent serves only as the selector below, which limits the chooser to
            // apps that handle mailto. The SEND intent carries the recipient, subject and body as
            // extras.
            val intent = Intent(Intent.ACTION_SENDTO)
                .setData(Uri.parse("mailto:$address"))

            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            emailIntent.putExtra(Intent.EXTRA_TEXT, body)
            emailIntent.selector = intent

            startActivity(Intent.createChooser(emailIntent, null))
        }

        fun flipCard(context: Context, cardView: View, visibleView: View, inVisibleView: View) {
            // Any exception here, including a failed cast of an inflated animator, is caught and
            // ignored.
            try {
                // Disabling the card blocks clicks during the flip. It is re-enabled only when
                // hiddenGrow ends, about 300 ms later.
                cardView.isEnabled = false

                visibleView.visibility = View.VISIBLE

                val scale = context.resources.displayMetrics.density
                // A large camera distance keeps the 3D perspective from distorting the flip. For
                // example, 8000 × density is 24000 at density 3.
                visibleView.cameraDistance = 8000 * scale
                inVisibleView.cameraDistance = 8000 * scale

                // Each view shrinks to 70% height over 150 ms, then grows back over another 150 ms
                // from its end callback, giving a squash effect alongside the flip sets.
                val visibleShrink = ObjectAnimator.ofFloat(visibleView, "scaleY", 1.0f, 0.7f)
                visibleShrink.duration = 150
                visibleShrink.start()
                visibleShrink.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        val visibleGrow =
                            ObjectAnimator.ofFloat(visibleView, "scaleY", 0.7f, 1.0f)
                        visibleGrow.duration = 150
                        visibleGrow.start()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })

                val hiddenShrink = ObjectAnimator.ofFloat(inVisibleView, "scaleY", 1.0f, 0.7f)
                hiddenShrink.duration = 150
                hiddenShrink.start()
                hiddenShrink.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        val hiddenGrow = ObjectAnimator.ofFloat(inVisibleView, "scaleY", 0.7f, 1.0f)
                        hiddenGrow.duration = 150
                        hiddenGrow.start()
                        hiddenGrow.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                cardView.isEnabled = true
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })

                // visibleView is the side being revealed and inVisibleView the side being hidden.
                // The properties and timing of both sets come from the animator resources.
                val setRightOut: AnimatorSet =
                    AnimatorInflater.loadAnimator(context, R.animator.flip_out) as AnimatorSet
                setRightOut.setTarget(inVisibleView)
                val setLeftIn: AnimatorSet =
                    AnimatorInflater.loadAnimator(context, R.animator.flip_in) as AnimatorSet
                setLeftIn.setTarget(visibleView)

                setRightOut.start()
                setLeftIn.start()

                setLeftIn.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // The hidden side leaves the layout only after flip_in ends, so both sides
                        // are drawn during the transition.
                        inVisibleView.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            } catch (ignored: Exception) {
            }
        }

        internal fun Context.getResourceUri(
            resourceId: Int
        ): Uri {
            return Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(packageName)
                .path(resourceId.toString())
                .build()
        }

    }
}
