package com.privovio.shaogaoinvoice.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import databinding.ActivityMainBinding

/** The bottom-navigation host of the app's tabs. */
class MainActivity : AppCompatActivity() {

    @JvmField
    var binding: ActivityMainBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
    }
}
