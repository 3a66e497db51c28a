package com.sydatro.agecaclulator.Activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.sydatro.agecaclulator.databinding.ActivtySplashScreenBinding

class SplashScreen : AppCompatActivity() {
    private lateinit var binding: ActivtySplashScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivtySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The welcome screens set "onboardingCompleted" when they finish or are skipped, so they
        // are shown on the first start only.
        val onboardingCompleted = getSharedPreferences("OnboardingPrefs", MODE_PRIVATE)
            .getBoolean("onboardingCompleted", false)
        val next = if (onboardingCompleted) MainActivity::class.java else welcome_first_screen::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
