package com.torlaria.player.util

import android.content.Context
import com.torlaria.player.data.repository.SessionManager
import java.security.SecureRandom
import java.util.Locale

object DeviceUtils {

    /**
     * Returns a stable MAC address and device key for this device. Generates each
     * on first run and reuses it after (stored in SessionManager).
     */
    fun ensureDeviceIdentity(context: Context): Pair<String, String> {
        val sessions = SessionManager(context)

        var mac = sessions.getDeviceMac()
        var key = sessions.getDeviceKey()

        if (mac.isBlank()) {
            mac = generateMacAddress()
            sessions.setDeviceMac(mac)
        }
        if (key.isBlank()) {
            key = generateDeviceKey()
            sessions.setDeviceKey(key)
        }

        return Pair(mac, key)
    }

    /**
     * Generate a locally-administered unicast MAC (bit 1 of the first octet set,
     * bit 0 cleared) so it can't collide with real-world assigned OUIs.
     */
    private fun generateMacAddress(): String {
        val rng = SecureRandom()
        val bytes = ByteArray(6)
        rng.nextBytes(bytes)
        // For example, a random first byte of 0x01 becomes 0x02.
        bytes[0] = ((bytes[0].toInt() and 0xFE) or 0x02).toByte()
        return bytes.joinToString(":") {
            // Masking with 0xFF stops sign extension, so byte -1 prints as FF rather than
            // FFFFFFFF.
            String.format(Locale.US, "%02X", it.toInt() and 0xFF)
        }
    }

    private fun generateDeviceKey(): String {
        val alphabet = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ"
        val rng = SecureRandom()
        return (1..6).map { alphabet[rng.nextInt(alphabet.length)] }.joinToString("")
    }
}
