/*
 * Hosts a navigation fragment with a packages tab and a pay tab; each tab navigates to its
 * destination on click and animates to mark which destination is current. The click handlers and
 * the destination listener are attached in onStart, and the listener is removed in onStop, so the
 * highlight only follows navigation while the activity is visible.
 */
package com.cyroro.wdqcz.business.market.open

import android.os.Bundle
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.databinding.ActivityMarketNewBinding
import androidx.navigation.NavController
import androidx.navigation.Navigation

class MarketNewActivity : MarketBaseActivity() {

    lateinit var binding:ActivityMarketNewBinding

    private var destinationListener: NavController.OnDestinationChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarketNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun onStart() {
        super.onStart()

        val navController = Navigation.findNavController(this, R.id.mFragmentNav)

        binding.packagesTab.motionLayout.setOnClickListener {
            navController.navigate(R.id.fgm_market_packages)
        }

        binding.payTab.motionLayout.setOnClickListener {
            navController.navigate(R.id.fgm_pay_market)
        }

        // Both tabs are reset to the start before one runs to its end, so only one tab stays
        // highlighted; any destination other than packages highlights the pay tab.
        destinationListener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
            binding.packagesTab.motionLayout.setProgress(0.0f)
            binding.payTab.motionLayout.setProgress(0.0f)

            when (destination.id) {
                R.id.fgm_market_packages -> {
                    binding.packagesTab.motionLayout.transitionToEnd()
                }
                else -> {
                    binding.payTab.motionLayout.transitionToEnd()
                }
            }
        }.also { navController.addOnDestinationChangedListener(it) }



    }

    override fun onStop() {
        // Removes the listener instance kept in the field, so the one added in the next onStart
        // does not stack on top of it.
        destinationListener?.let { Navigation.findNavController(this, R.id.mFragmentNav).removeOnDestinationChangedListener(it) }
        super.onStop()
    }

}
