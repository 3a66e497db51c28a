/*
 * An exit confirmation screen. It hides the progress view, then either hides the ad area when the
 * purchase flag is set or puts a freshly inflated native ad layout into the ad frame. Yes leaves
 * the app and No returns to the main screen.
 */
package com.sydatro.agecaclulator.Activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.databinding.ActivityExitpopupBinding
import com.sydatro.agecaclulator.databinding.ExitNativeadInstallBinding

class ExitPopupActivity : AppCompatActivity() {

    private lateinit var binding: ActivityExitpopupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExitpopupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.progressLifeTime.visibility = View.GONE
        // Buyers see no ad slot; everyone else gets the native ad layout in the frame.
        if (Preference.getBoolean(this, Key.strIsPurchase)) {
            binding.rlNativeAdsView.visibility = View.GONE
        } else {
            binding.rlNativeAdsView.visibility = View.VISIBLE
            val adBinding = ExitNativeadInstallBinding.inflate(layoutInflater)
            // Clearing the frame first keeps it holding a single ad layout.
            binding.adFrame.removeAllViews()
            binding.adFrame.addView(adBinding.root)
        }

        binding.btnYes.setOnClickListener {
            // finishAffinity closes this activity and the activities below it in the task that
            // share its affinity.
            finishAffinity()
        }
        // The tab that opened this popup finished MainActivity, so No starts it again.
        binding.btnNo.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
