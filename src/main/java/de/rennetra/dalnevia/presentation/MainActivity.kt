/*
 * Hilt-enabled activity that only sets activity_main as its content, after super.onCreate has run
 * so injection and restored state come first.
 */
package de.rennetra.dalnevia.presentation

import android.os.Bundle

import ch.css.active365.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
