/*
 * Shows the last onboarding screen, with a widget preview image chosen from the device's current
 * language code. Its single button marks onboarding complete in "OnboardingPrefs" and opens
 * MainActivity with isFromSkip set to "0".
 */
package com.sydatro.agecaclulator.Activity

import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.databinding.ActitvityWelcomeThirdScreenBinding

class welcome_Third_screen : AppCompatActivity() {
    private lateinit var binding: ActitvityWelcomeThirdScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActitvityWelcomeThirdScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupClickListeners()

        // Only the bare language code is matched, so for example a zh-TW locale yields "zh" and
        // shows the Chinese image. Any code not listed falls back to the English image.
        when (getAppLanguage()) {
            "en" -> binding.imgwedgets.setImageResource(R.drawable.english)
            "ar" -> binding.imgwedgets.setImageResource(R.drawable.arabic)
            "de" -> binding.imgwedgets.setImageResource(R.drawable.german)
            "es" -> binding.imgwedgets.setImageResource(R.drawable.spanish)
            "fr" -> binding.imgwedgets.setImageResource(R.drawable.french)
            // Android may report Indonesian by its legacy code "in".
            "id", "in" -> binding.imgwedgets.setImageResource(R.drawable.indonesian)
            "ms" -> binding.imgwedgets.setImageResource(R.drawable.malaysian)
            "pt" -> binding.imgwedgets.setImageResource(R.drawable.portuguese)
            "ru" -> binding.imgwedgets.setImageResource(R.drawable.russian)
            "tr" -> binding.imgwedgets.setImageResource(R.drawable.turkish)
            "zh" -> binding.imgwedgets.setImageResource(R.drawable.chinese)
            else -> binding.imgwedgets.setImageResource(R.drawable.english) // Default case
        }


    }

    /**
     * On API 24 and later this takes the first entry of the configuration's locale list; older
     * versions use the single deprecated locale. Only the language part is returned, so pt-BR
     * becomes "pt".
     */
    private fun getAppLanguage(): String {
        val config = resources.configuration
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.locales[0].language
        } else {
            @Suppress("DEPRECATION") config.locale.language
        }
    }

    private fun setupClickListeners() {

        binding.btnCalculate.setOnClickListener {

            getSharedPreferences("OnboardingPrefs", MODE_PRIVATE)
                .edit()
                .putBoolean("onboardingCompleted", true)
                .apply()

            val intent = Intent(this, MainActivity::class.java)
            // "0" marks the normal path, as opposed to "1" from Skip. Unlike the Skip path, no
            // isFromSplash extra is added.
            intent.putExtra("isFromSkip", "0")
            startActivity(intent)
            // Finishing keeps Back from MainActivity returning to onboarding.
            finish()
        }
    }
}
