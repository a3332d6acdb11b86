/*
 * Gets a device location through a location client and passes each reading to registered filters,
 * which are dropped once they return true. startLocation replaces any existing client, registers
 * the shared LocationCallback, applies options through configureClient and starts it. Readings
 * arrive in onReceiveLocation, which stores the coordinates and address in this object and stops
 * the client after a usable reading.
 */
package app.location

import app.system.Preconditions
import com.baidu.location.BDLocation
import com.cyroro.wdqcz.application.App
import crypto.StringDecoder
import geolocation.Address
import geolocation.LocationClient
import geolocation.LocationListener
import geolocation.LocationOption

object LocationTracker {
    private var locationClient: LocationClient? = null
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    @JvmField
    var address: String = ""
    private val filters: MutableList<LocationFilter> = mutableListOf()
    var lastLocation: Address? = null

    val callback = LocationCallback()


    val latitudeValue: Double
        get() = latitude

    val longitudeValue: Double
        get() = longitude

    /**
     * Null is ignored and duplicates are refused, so the callback's removal by equality takes out
     * exactly the filter it is visiting.
     */
    fun addFilter(filter: LocationFilter?) {
        filter?.let {
            if (!filters.contains(it)) {
                filters.add(it)
            }
        }
    }

    fun configureClient() {
        val option = LocationOption().apply {
            setLocationMode(LocationOption.LocationMode.Battery_Saving)
            setNeedAddress(true)
            setCoordType(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setScanSpan(0)
            setOpenGps(true)
            setLocationNotify(true)
            setIgnoreKillProcess(false)
            setIgnoreCacheException(true)
            setWifiCacheTimeout(300000)
            setEnableSimulateGps(false)
        }
        locationClient?.setLocOption(option)
    }

    fun startLocation(): LocationTracker {
        try {
            // Stops and releases any earlier client before a new one is built, so readings come
            // from the latest client only.
            stopLocation()
            locationClient = LocationClient(App.context)
            locationClient?.registerLocationListener(callback)
            // Must come after the assignment above, because configureClient does nothing while
            // locationClient is null.
            configureClient()
            // 开始定位
            locationClient?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    fun clearFilters() {
        try {
            filters.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        locationClient?.let {
            it.stop()
            locationClient = null
        }
    }

    private fun setLocating(isLocating: Boolean) {
        // 空实现
    }

    class LocationCallback : LocationListener() {
        override fun onReceiveLocation(location: BDLocation) {
            val lat = location.e()
            val lng = location.h()
            val locType = location.f()
            // On this branch the stored coordinates and address keep their earlier values and the
            // client is not stopped, so the filters below see the previous reading.
            if (lat == Double.MIN_VALUE) {
                setLocating(true)
                Preconditions.checkSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + locType)
            } else {
                latitude = lat
                longitude = lng
                lastLocation = location.b()
                lastLocation?.address?.let {
                   address = it
                }

                setLocating(false)
                stopLocation()
            }

            // Walks backwards so removing the current filter does not shift filters not yet
            // visited. With [A, B], B at index 1 is removed and A at index 0 is still checked.
            for (i in filters.indices.reversed()) {
                val filter = filters[i]
                // Before any usable reading both stored coordinates are 0.0, so the flag is true
                // whatever locType is.
                val useDefaultLatLng =
                    locType == 62 || (latitude == 0.0 && longitude == 0.0)
                if (filter.matches(latitude, longitude, address, useDefaultLatLng)) {
                    filters.remove(filter)
                }
            }

        }
    }

    interface LocationFilter {
        fun matches(latitude: Double, longitude: Double, address: String, isError: Boolean): Boolean
    }

}
