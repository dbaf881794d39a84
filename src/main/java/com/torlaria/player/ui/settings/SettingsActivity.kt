/*
 * Shows the device's MAC and key values and lets the user edit and store the backend URL held by
 * SessionManager. onCreate assigns session before loadSettings and setupListeners, because both
 * read that lateinit field. Values are shown as read at creation and are not refreshed afterwards.
 */
package com.torlaria.player.ui.settings

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.torlaria.player.data.repository.SessionManager
import com.torlaria.player.databinding.ActivitySettingsBinding

class SettingsActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingsBinding
    private lateinit var session: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        loadSettings()
        setupListeners()
    }

    private fun loadSettings() {
        binding.etSettingsBackend.setText(session.backendUrl)
        binding.tvSettingsMac.text = "MAC: ${session.deviceMac}"
        binding.tvSettingsKey.text = "KEY: ${session.deviceKey}"
    }

    private fun setupListeners() {
        binding.btnSettingsBack.setOnClickListener {
            // Leaving the screen does not store text that was typed but not saved.
            finish()
        }

        binding.btnSaveBackend.setOnClickListener {
            val newUrl = binding.etSettingsBackend.text.toString().trim()
            // Blank or whitespace-only input leaves the stored URL unchanged and shows no message.
            if (newUrl.isNotBlank()) {
                session.backendUrl = newUrl
                Toast.makeText(this, "Backend URL saved: $newUrl", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
