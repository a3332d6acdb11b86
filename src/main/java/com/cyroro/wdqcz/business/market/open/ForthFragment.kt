/*
 * Builds a tabbed screen from the datas array: a ViewPager2 adapter creates one ForthSubFragment
 * per entry from its url, and a TabLayoutMediator gives each tab a custom view labelled with the
 * entry's name. A selection listener restyles that custom view, making the chosen tab larger and
 * black and the others smaller and dimmed, with no visible indicator.
 */
package com.cyroro.wdqcz.business.market.open

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cyroro.wdqcz.R
import api.ApiConfig
import com.cyroro.wdqcz.databinding.FragmentForthBinding
import crypto.StringDecoder

class ForthFragment : Fragment() {
    lateinit var binding: FragmentForthBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentForthBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    @SuppressLint("")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBar.tvTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // one page: the backend's (its name and path are hidden)
        val datas = arrayOf(MData(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ApiConfig.secondaryService.baseUrl().toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // position runs from 0 to datas.size - 1, so the index stays in bounds.
                return ForthSubFragment(datas[position].url)
            }

            override fun getItemCount() = datas.size
        }
        // Together with the transparent colour below, this leaves no visible indicator, so only
        // the listener's text styling marks the selection.
        binding.tabLayout.setSelectedTabIndicator(0)
        binding.tabLayout.setSelectedTabIndicatorColor(0x00000000) // 指示器颜色（透明）
        // 添加选中状态监听
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabView = tab.customView ?: return
                val textView = tabView.findViewById<TextView>(R.id.tvTab) ?: return
                textView.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabView = tab.customView ?: return
                val textView = tabView.findViewById<TextView>(R.id.tvTab) ?: return
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_52))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setCustomView(R.layout.mk_home_text_tab2)
            // setCustomView was just called, so the assertion holds; the layout must contain
            // tvTab, or the next line throws.
            val tabView = tab.customView!!
            tabView.findViewById<TextView>(R.id.tvTab).text = datas[position].name
        }.attach()
    }
}
