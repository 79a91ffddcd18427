/*
 * Launches MainActivity and finishes at once, so pressing back in MainActivity skips this screen.
 */
package com.allemex.dividendrising.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class MainSplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
