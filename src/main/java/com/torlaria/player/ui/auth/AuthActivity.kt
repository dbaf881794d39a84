/*
 * Signs the user in through one of two routes and then opens the dashboard. The device route sends
 * the MAC and device key shown on screen to the service from createBobService, at the session's
 * backend URL. The Xtream route checks a host, username and password typed into the form. A
 * session that is already logged in skips straight to the dashboard. While a request runs, each
 * route shows the spinner and disables its button; on success it saves the mode and credentials in
 * SessionManager.
 */
package com.torlaria.player.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.torlaria.player.data.api.ApiClient
import com.torlaria.player.data.model.DeviceLoginRequest
import com.torlaria.player.data.repository.SessionManager
import com.torlaria.player.databinding.ActivityAuthBinding
import com.torlaria.player.ui.dashboard.DashboardActivity
import com.torlaria.player.util.DeviceUtils
import kotlinx.coroutines.launch

class AuthActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAuthBinding
    private lateinit var session: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)

        // Check if already logged in
        if (session.isLoggedIn()) {
            launchDashboard()
            return
        }

        setupDeviceIdentity()
        setupListeners()
    }

    private fun setupDeviceIdentity() {
        // The labels hold the pair that connectViaDeviceMac later reads back, so the text on
        // screen is exactly what gets sent.
        val (mac, deviceKey) = DeviceUtils.ensureDeviceIdentity(this)
        binding.tvDeviceMac.text = mac
        binding.tvDeviceKey.text = deviceKey
    }

    private fun setupListeners() {
        // Mode toggles
        binding.btnModeDevice.setOnClickListener {
            binding.layoutDeviceMode.visibility = View.VISIBLE
            binding.layoutXtreamMode.visibility = View.GONE
        }

        binding.btnModeXtream.setOnClickListener {
            binding.layoutDeviceMode.visibility = View.GONE
            binding.layoutXtreamMode.visibility = View.VISIBLE
        }

        // Device Connect
        binding.btnDeviceConnect.setOnClickListener {
            connectViaDeviceMac()
        }

        // Xtream Login
        binding.btnXtreamLogin.setOnClickListener {
            loginViaXtream()
        }
    }

    private fun connectViaDeviceMac() {
        val mac = binding.tvDeviceMac.text.toString().trim()
        val deviceKey = binding.tvDeviceKey.text.toString().trim()

        binding.progressAuth.visibility = View.VISIBLE
        binding.btnDeviceConnect.isEnabled = false

        lifecycleScope.launch {
            try {
                // The service is built on each attempt from the current backend URL, so a changed
                // URL applies on the next tap.
                val api = ApiClient.createBobService(session.getBackendUrl())
                val response = api.login(DeviceLoginRequest(mac, deviceKey))

                // The UI is reset before the result is checked, so the button works again after
                // both success and rejection.
                binding.progressAuth.visibility = View.GONE
                binding.btnDeviceConnect.isEnabled = true

                // The flag must be exactly true; a null body or a null flag falls through to the
                // message branch.
                if (response.isSuccessful && response.body()?.success == true) {
                    val body = response.body()!!
                    // Save config
                    session.setActiveMode("device")
                    session.setDeviceMac(mac)
                    session.setDeviceKey(deviceKey)
                    // "VIP Client" is used when the response has no playlist or the playlist has
                    // no name.
                    session.setUserDisplayName(body.playlist?.name ?: "VIP Client")

                    Toast.makeText(this@AuthActivity, "Connected successfully!", Toast.LENGTH_SHORT).show()
                    launchDashboard()
                } else {
                    // A server message takes priority; otherwise the fixed hint shows, including
                    // when body() is null after an HTTP error.
                    val msg = response.body()?.message ?: "No active playlist found. Please add your playlist in web portal."
                    Toast.makeText(this@AuthActivity, msg, Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                binding.progressAuth.visibility = View.GONE
                binding.btnDeviceConnect.isEnabled = true
                Toast.makeText(this@AuthActivity, "Connection error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun loginViaXtream() {
        val host = binding.etXtreamHost.text.toString().trim()
        val user = binding.etXtreamUser.text.toString().trim()
        val pass = binding.etXtreamPass.text.toString().trim()

        // Blank or whitespace-only fields stop here, before the spinner or any request starts.
        if (host.isBlank() || user.isBlank() || pass.isBlank()) {
            Toast.makeText(this, "Please enter all Xtream fields", Toast.LENGTH_SHORT).show()
            return
        }

        binding.progressAuth.visibility = View.VISIBLE
        binding.btnXtreamLogin.isEnabled = false

        lifecycleScope.launch {
            try {
                val api = ApiClient.createXtreamService(host)
                val response = api.authenticate(user, pass)

                binding.progressAuth.visibility = View.GONE
                binding.btnXtreamLogin.isEnabled = true

                // Only the exact status "Active" passes. For example, a 200 reply with status
                // "Expired" goes to the else branch.
                if (response.isSuccessful && response.body()?.userInfo?.status == "Active") {
                    val info = response.body()!!.userInfo!!
                    // Save config
                    session.setActiveMode("xtream")
                    session.setXtreamHost(host)
                    session.setXtreamUser(user)
                    session.setXtreamPass(pass)
                    session.setUserDisplayName(info.username)

                    Toast.makeText(this@AuthActivity, "Welcome ${info.username}!", Toast.LENGTH_SHORT).show()
                    launchDashboard()
                } else {
                    // A non-2xx reply shows its code, such as "Error 401"; a 2xx reply that failed
                    // the status check gets the generic text.
                    val msg = if (response.isSuccessful) "Account expired or invalid" else "Error ${response.code()}"
                    Toast.makeText(this@AuthActivity, msg, Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                binding.progressAuth.visibility = View.GONE
                binding.btnXtreamLogin.isEnabled = true
                Toast.makeText(this@AuthActivity, "Xtream error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun launchDashboard() {
        val intent = Intent(this, DashboardActivity::class.java)
        startActivity(intent)
        // Finishing removes this screen, so pressing back on the dashboard does not return to
        // login.
        finish()
    }
}
