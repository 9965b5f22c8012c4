/*
 * Checks whether the device has a connected active network and whether that connection counts as
 * fast. isConnectedFast adds isConnectionFast to the plain connection check. isConnectionFast
 * judges only by type and subtype: Wi-Fi is always fast, mobile depends on the subtype table, and
 * any other type is not fast.
 */
package com.dorletro.assistant.voice

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

object Connectivity {
    fun isConnected(context: Context): Boolean {
        val cm = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        return netInfo != null && netInfo.isConnected
    }

    fun isConnectedFast(context: Context): Boolean {
        val cm = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        return netInfo != null && netInfo.isConnected &&
                isConnectionFast(netInfo.type, netInfo.subtype)
    }

    /**
     * For example, TYPE_MOBILE with NETWORK_TYPE_LTE gives true, NETWORK_TYPE_EDGE gives false,
     * and a subtype missing from the table falls to else, which gives false.
     */
    fun isConnectionFast(type: Int, subType: Int): Boolean {
        if (type == ConnectivityManager.TYPE_WIFI) {
            println("CONNECTED VIA WIFI")
            return true
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            return when (subType) {
                TelephonyManager.NETWORK_TYPE_1xRTT -> false
                TelephonyManager.NETWORK_TYPE_CDMA -> false
                TelephonyManager.NETWORK_TYPE_EDGE -> false
                TelephonyManager.NETWORK_TYPE_EVDO_0 -> true
                TelephonyManager.NETWORK_TYPE_EVDO_A -> true
                TelephonyManager.NETWORK_TYPE_GPRS -> false
                TelephonyManager.NETWORK_TYPE_HSDPA -> true
                TelephonyManager.NETWORK_TYPE_HSPA -> true
                TelephonyManager.NETWORK_TYPE_HSUPA -> true
                TelephonyManager.NETWORK_TYPE_UMTS -> true
                TelephonyManager.NETWORK_TYPE_EHRPD -> true
                TelephonyManager.NETWORK_TYPE_EVDO_B -> true
                TelephonyManager.NETWORK_TYPE_HSPAP -> true
                TelephonyManager.NETWORK_TYPE_IDEN -> false
                TelephonyManager.NETWORK_TYPE_LTE -> true
                else -> false
            }
        } else {
            return false
        }
    }

    val NETWORK_TYPE_EHRPD = 14
    val NETWORK_TYPE_EVDO_B = 12
    val NETWORK_TYPE_HSPAP = 15
    val NETWORK_TYPE_IDEN = 11
    val NETWORK_TYPE_LTE = 13
}
