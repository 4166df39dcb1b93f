/*
 * Declares an activity whose binding comes from ViewBindingPropertyDelegate with
 * ActivitySessionBinding::inflate; onCreate adds nothing beyond the superclass call.
 */
package de.rennetra.session.lib.presentation.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import de.rennetra.common.extension.ViewBindingPropertyDelegate
import de.rennetra.session.databinding.ActivitySessionBinding

class SessionActivity : AppCompatActivity() {

    private val binding by ViewBindingPropertyDelegate(this, ActivitySessionBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
