/*
 * App Startup initializer that makes AutoSize scale layouts by millimetre subunits instead of dp
 * and sp, and lets fragments adapt their own sizing.
 */
package com.welvovel.hellohi

import android.content.Context
import androidx.startup.Initializer
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits

class AppInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        AutoSizeConfig.getInstance()
            .getUnitsManager()
            .setSupportDP(false)
            .setSupportSP(false)
            .setSupportSubunits(Subunits.MM)
        AutoSizeConfig.getInstance().setCustomFragment(true)
    }

    /**
     * An empty list means no other initializer has to run first.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return ArrayList()
    }

}
