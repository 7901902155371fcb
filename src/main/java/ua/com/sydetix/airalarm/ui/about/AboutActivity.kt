/*
 * Shows the about screen from its layout and goes back to the previous screen when the toolbar's
 * navigation icon is tapped.
 */
package ua.com.sydetix.airalarm.ui.about

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.databinding.ActivityAboutBinding

class AboutActivity : AppCompatActivity(R.layout.activity_about) {

    /**
     * BIND binds to the view already inflated from the layout given to the constructor, instead of
     * inflating a new one.
     */
    private val binding: ActivityAboutBinding by viewBinding(createMethod = CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.materialToolbar.setNavigationOnClickListener { onBackPressed() }
    }

}
