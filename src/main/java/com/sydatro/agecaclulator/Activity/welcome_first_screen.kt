/*
 * Shows the first onboarding screen, whose Get Started button moves to the second step.
 */
package com.sydatro.agecaclulator.Activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.sydatro.agecaclulator.databinding.ActivityWelcomeFirstScreenBinding

class welcome_first_screen : AppCompatActivity() {
    private lateinit var binding: ActivityWelcomeFirstScreenBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeFirstScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupClickListeners()


    }

    private fun setupClickListeners() {
        // The screen finishes after starting the next one, so Back never returns to this step.
        binding.btnGetStarted.setOnClickListener {
            val intent = Intent(this, welcome_Second_screen::class.java)
            startActivity(intent)
            finish()
        }

    }
}
