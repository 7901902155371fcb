/*
 * Hosts the bottom-navigation screen and shows a badge on its fourth tab while any region needs an
 * update. onCreate binds the layout, connects the bottom navigation to the nav host's controller
 * and observes the view model's flag. onStart asks the model to check again. Each change of the
 * flag adds or removes the badge, which is an extra child view inside the tab item.
 */
package ua.com.sydetix.airalarm.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView

import org.koin.androidx.viewmodel.ext.android.viewModel

import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity(R.layout.activity_main) {

    private val binding: ActivityMainBinding by viewBinding(CreateMethod.BIND)
    private val viewModel by viewModel<MainViewModel>()
    /**
     * Lazy, because the nav host fragment can only be looked up after setContentView; its first
     * use is in setUpNavigation.
     */
    private val navController: NavController by lazy {
        (this@MainActivity.supportFragmentManager.findFragmentById(binding.navHostFragment.id) as NavHostFragment).navController
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen returns to the foreground, so the flag can report true again
        // while the badge is still shown.
        viewModel.update()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpNavigation()
        viewModel.isNeedUpdate().observe(this@MainActivity) {
            // Exceptions from the view lookups or the child removal are caught and dropped, so a
            // tab or badge that cannot be found leaves the screen as it is.
            runCatching {
                if (it) {
                    // Counting from zero, index 3 is the fourth tab item.
                    addBadge(3)
                } else {
                    removeBadge(3)
                }
            }
        }
    }

    private fun Context.copyToClipboard(text: CharSequence) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
    }

    private fun setUpNavigation() {
        binding.bottomNavigation.setupWithNavController(navController)
    }

    private fun addBadge(position: Int) {
        // The first child of the bottom navigation is treated as its menu view; if either cast
        // fails, view is null and nothing is added.
        val menuView =
            binding.bottomNavigation.getChildAt(0) as? BottomNavigationMenuView
        val view =
            menuView?.getChildAt(position) as? BottomNavigationItemView
        // One badge at most: each onStart reports again while an update is needed.
        if (view?.findViewById<View>(R.id.notifications_badge) != null) return
        val badge: View =
            LayoutInflater.from(this)
                .inflate(R.layout.item_badge, menuView, false)
        // Starts from the size that the inflated badge declares, then centres it horizontally;
        // these margins are in pixels.
        val layoutParams = FrameLayout.LayoutParams(badge.layoutParams)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        layoutParams.topMargin = 16
        layoutParams.leftMargin = 16
        view?.addView(badge, layoutParams)
    }

    private fun removeBadge(position: Int) {
        val menuView =
            binding.bottomNavigation.getChildAt(0) as? BottomNavigationMenuView
        val view =
            menuView?.getChildAt(position) as? BottomNavigationItemView ?: return
        // Removes whatever child sits at index 2 of the tab item, where an added badge is expected
        // to follow the item's own views.
        view.removeViewAt(2)
    }
}
