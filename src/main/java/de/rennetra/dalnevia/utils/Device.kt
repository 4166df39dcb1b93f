package de.rennetra.dalnevia.utils

import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * object to access and use device information
 */
object Device {

    //Get Screen Height in terms of Pixel
    fun getScreenHeight(wm: WindowManager): Int {
        val displayMetrics = DisplayMetrics()
        val display = wm.defaultDisplay
        // Fills the metrics of the default display; the height can leave out system bars, so it is
        // not always the full panel size.
        display.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    fun getScreenWidth(wm: WindowManager): Int {
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    /**
     *  Manufacturer, model and SDK version of the device
     */
    fun getDeviceInfo() : String{
        // Example result: "Google Model:Pixel 5 SDK Version:33".
        return Build.MANUFACTURER + " Model:" + Build.MODEL + " SDK Version:" + Build.VERSION.SDK_INT
    }

}
