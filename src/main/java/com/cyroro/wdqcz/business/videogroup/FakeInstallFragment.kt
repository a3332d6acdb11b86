/*
 * Runs a two-step install screen. Tapping writeWx hides both choice buttons, shows a label and
 * plays a Lottie animation. Two seconds later it swaps in a static drawable and shows the cancel
 * and play-again buttons. Cancel and cleanWx just close the fragment. Play-again clears all MMKV
 * storage and the event cache, starts SplashActivity and closes this fragment two seconds later.
 */
package com.cyroro.wdqcz.business.videogroup

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.mivono.base.ui.BaseFragment
import com.mivono.data_core.share.CoreMMKV
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.business.splash.SplashActivity
import com.cyroro.wdqcz.databinding.FragmentFakeInstallBinding
import crypto.StringDecoder
import app.util.launchDelayed
import org.cocos2dx.javascript.bridge.EventHandler

class FakeInstallFragment: BaseFragment<FragmentFakeInstallBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_fake_install

    override fun initView() {
        // The fragment is the listener for all four views, so every tap goes to onViewClick and is
        // told apart by view id.
        binding.writeWx.setOnClickListener(this)
        binding.cleanWx.setOnClickListener(this)
        binding.clickCancel.setOnClickListener(this)
        binding.clickPlayAg.setOnClickListener(this)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when(v.id) {

            R.id.clickCancel -> {
                close()
            }

            R.id.cleanWx -> {
                close()
            }

            R.id.writeWx -> {

                binding.writeWx.visibility = View.INVISIBLE
                binding.cleanWx.visibility = View.INVISIBLE
                binding.install.visibility = View.VISIBLE
                binding.install.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())

                // This block is only scheduled here; the Lottie lines below it run first, so the
                // animation plays during the two-second wait.
                lifecycleScope.launchDelayed(2000) {
                    binding.lottieView.visibility = View.INVISIBLE
                    binding.animeView.setImageResource(R.drawable.anim_33)
                    binding.animeView.visibility = View.VISIBLE
                    binding.install.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    binding.clickCancel.visibility = View.VISIBLE
                    binding.clickPlayAg.visibility = View.VISIBLE


                    // Resetting progress to zero means a later playAnimation starts from the first
                    // frame, not the last.
                    binding.lottieView.progress = 0.0f


                }

                binding.lottieView.visibility = View.VISIBLE
                binding.lottieView.playAnimation()
            }
            R.id.clickPlayAg -> {
                // Storage and cache are cleared before SplashActivity starts, so the new activity
                // sees none of the old saved state.
                CoreMMKV.mmkv.clearAll()
                EventHandler.clearCache(false)

                startActivity(Intent(context, SplashActivity::class.java))

                // The fragment is closed two seconds after the SplashActivity start is requested,
                // not right away.
                lifecycleScope.launchDelayed(2000) {
                    close()

                }

            }

        }
    }

}
