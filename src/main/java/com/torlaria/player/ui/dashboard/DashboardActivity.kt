/*
 * Home screen that shows the user's display name and offers four cards plus a logout button. The
 * live, movies and series cards all open CatalogActivity and differ only in the type string they
 * put in the intent. Settings opens its own screen. Logout calls SessionManager.logout, then
 * replaces the dashboard with the auth screen.
 */
package com.torlaria.player.ui.dashboard

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torlaria.player.data.repository.SessionManager
import com.torlaria.player.databinding.ActivityDashboardBinding
import com.torlaria.player.ui.auth.AuthActivity
import com.torlaria.player.ui.catalog.CatalogActivity
import com.torlaria.player.ui.settings.SettingsActivity
import com.torlaria.player.util.FocusHelper

class DashboardActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDashboardBinding
    private lateinit var session: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Created before the name is read and before setupListeners, because the logout handler
        // uses this same instance.
        session = SessionManager(this)
        binding.tvDashUser.text = session.getUserDisplayName()

        // Every card gets FocusHelper.attachFocusGlow before the first requestFocus below, so the
        // initial focus on cardLive goes through the same handling.
        listOf(binding.cardLive, binding.cardMovies, binding.cardSeries, binding.cardSettings)
            .forEach { FocusHelper.attachFocusGlow(it) }

        // Foco inicial no card de Live TV
        binding.cardLive.requestFocus()

        setupListeners()
    }

    private fun setupListeners() {
        binding.cardLive.setOnClickListener {
            openCatalog(CatalogActivity.TYPE_LIVE)
        }

        binding.cardMovies.setOnClickListener {
            openCatalog(CatalogActivity.TYPE_MOVIES)
        }

        binding.cardSeries.setOnClickListener {
            openCatalog(CatalogActivity.TYPE_SERIES)
        }

        binding.cardSettings.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        binding.btnDashLogout.setOnClickListener {
            session.logout()
            startActivity(Intent(this, AuthActivity::class.java))
            // finish removes the dashboard from the back stack, so Back from the auth screen does
            // not return here.
            finish()
        }
    }

    /**
     * A single catalog screen serves all three content types, which are told apart only by the
     * string stored under CatalogActivity.EXTRA_TYPE.
     */
    private fun openCatalog(type: String) {
        val intent = Intent(this, CatalogActivity::class.java).apply {
            putExtra(CatalogActivity.EXTRA_TYPE, type)
        }
        startActivity(intent)
    }
}
